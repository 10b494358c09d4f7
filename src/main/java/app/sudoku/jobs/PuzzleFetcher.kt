package app.sudoku.jobs

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import y4.PuzzleRecord

/**
 * Loads the sudoku row [id] into [GameViewModel.gameState]; -1 clears it.
 */
class PuzzleFetcher(
    val id: Int,
    val viewModel: GameViewModel,
    unused: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        if (id == -1) {
            viewModel.gameState.postValue(null)
            return
        }
        val record = suspendCoroutineUninterceptedOrReturn<PuzzleRecord?> {
            viewModel.database.sudokuDao.findPuzzle(id.toLong(), it)
        }
        viewModel.gameState.postValue(record)
    }
}
