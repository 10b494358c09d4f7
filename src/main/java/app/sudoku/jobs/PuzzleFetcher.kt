/*
 * Runs as a coroutine block that reads one sudoku row through sudokuDao and posts it to gameState,
 * where the game screen's observers pick it up.
 */
package app.sudoku.jobs

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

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
            // postValue may be called from any thread.
            viewModel.gameState.postValue(null)
            return
        }
        viewModel.gameState.postValue(viewModel.database.sudokuDao.findPuzzle(id.toLong()))
    }
}
