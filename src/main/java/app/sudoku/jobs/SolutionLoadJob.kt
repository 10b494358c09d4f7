package app.sudoku.jobs

import android.app.Activity
import com.selrabex.sudokuchamp.utils.SolutionLoader
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Reads the solution of puzzle [puzzleNumber] from the asset [fileName] (line N holds the 81
 * digits of puzzle N) and hands it to the game screen through [GameViewModel.boardEvents].
 */
class SolutionLoadJob(
    val activity: Activity,
    val fileName: String,
    val puzzleNumber: Int,
    val viewModel: GameViewModel,
    unused: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        val line = SolutionLoader.load(activity, puzzleNumber, fileName)?.trim()
        if (line != null && line.length == 81) {
            viewModel.boardEvents.postValue(line)
        }
    }
}
