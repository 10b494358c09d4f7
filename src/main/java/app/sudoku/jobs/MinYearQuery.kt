package app.sudoku.jobs

import com.prolificinteractive.materialcalendarview.CalendarDay

/**
 * The earliest year that has a daily challenge stored; this year when there is none.
 */
class MinYearQuery(val viewModel: DailyViewModel) {
    suspend operator fun invoke(): Int =
        viewModel.database.challengeDao.getMinYear() ?: CalendarDay.today().year
}
