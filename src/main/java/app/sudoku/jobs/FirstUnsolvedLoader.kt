package app.sudoku.jobs

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import y4.PuzzleRecord

/**
 * Loads the first unsolved puzzle of [folder] (6, 7 or 8: the random folders) into
 * [GameViewModel.pages]; -1 clears it.
 */
class FirstUnsolvedLoader(
    val folder: Int,
    val viewModel: GameViewModel,
    unused: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        if (folder == -1) {
            viewModel.pages.postValue(null)
            return
        }
        val record = suspendCoroutineUninterceptedOrReturn<PuzzleRecord?> {
            viewModel.database.sudokuDao.findFirstUnsolved(folder, it)
        }
        viewModel.pages.postValue(record)
    }
}
