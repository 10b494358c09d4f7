package app.sudoku.jobs

import com.prolificinteractive.materialcalendarview.CalendarDay
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The earliest year that has a daily challenge stored; this year when there is none.
 */
class MinYearQuery(val viewModel: DailyViewModel) {
    suspend operator fun invoke(): Int =
        suspendCoroutineUninterceptedOrReturn<Int?> {
            viewModel.database.challengeDao.getMinYear(it)
        } ?: CalendarDay.today().year
}
