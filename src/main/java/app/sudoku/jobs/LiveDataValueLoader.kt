package app.sudoku.jobs

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Hands the challenge row of [year] and [day] (day of the year) to [DailyViewModel.updates].
 */
class LiveDataValueLoader(
    val viewModel: DailyViewModel,
    val year: Int,
    val day: Int,
    unused: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val puzzle = viewModel.database.challengeDao.findByYearAndDay(year, day) ?: return
        viewModel.updates.emit(puzzle)
    }
}
