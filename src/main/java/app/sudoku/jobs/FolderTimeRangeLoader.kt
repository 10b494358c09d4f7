package app.sudoku.jobs

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Adds a game's result to its pack: the time played on it that the pack does not hold yet (from
 * its game time [elapsedMillis]) and [solvedDelta] solves (1 for a win; on a restart -1 for a game
 * that was solved, 0 otherwise). [packId] is the pack id, which the game keeps as its startTime.
 */
class FolderTimeRangeLoader(
    val viewModel: TimerViewModel,
    val packId: Long,
    val elapsedMillis: Long,
    val solvedDelta: Int = 1,
    unused: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {
    // Counted when the result is made, before the game's time can be reset.
    private val played = viewModel.count(elapsedMillis)

    override suspend fun invoke(p1: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        viewModel.database.packDao.addTimeSolved(packId, played, solvedDelta)
    }
}
