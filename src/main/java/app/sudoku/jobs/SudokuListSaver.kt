package app.sudoku.jobs

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import y4.SudokuPuzzle

/**
 * Stores a month list that holds more challenges than the month has days: of the rows of one day
 * it keeps the furthest played (highest state) and deletes the others.
 */
class SudokuListSaver(
    val viewModel: DailyViewModel,
    val list: List<*>,
    unused: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val surplus = list.filterIsInstance<SudokuPuzzle>().groupBy { it.dayNumber }.values
            .flatMap { rows -> rows.sortedByDescending { it.state ?: 0 }.drop(1) }
        for (row in surplus) {
            viewModel.database.challengeDao.deleteChallenge(row)
        }
    }
}
