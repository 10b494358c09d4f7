package app.sudoku.jobs

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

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
        viewModel.pages.postValue(viewModel.database.sudokuDao.findFirstUnsolved(folder))
    }
}
