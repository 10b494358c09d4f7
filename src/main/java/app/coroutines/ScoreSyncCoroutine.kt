package app.coroutines

import androidx.lifecycle.asFlow
import com.selrabex.sudokuchamp.GamePlayFragment
import com.selrabex.sudokuchamp.MainActivity
import com.selrabex.sudokuchamp.R
import kotlinx.coroutines.flow.first

/**
 * After a win, submits the number of solved puzzles and the time played on them to the
 * leaderboards, when signed in to Play Games. The won game counts too: it is stored only when the
 * screen pauses.
 */
class ScoreSyncCoroutine(val fragment: GamePlayFragment) {
    suspend operator fun invoke() {
        val activity = fragment.activity as MainActivity? ?: return
        val client = activity.leaderboardsClient ?: return
        val stats = fragment.gameViewModel.database.sudokuDao.getSolvedStats().asFlow().first()
        val elapsed = fragment.game?.elapsedTime() ?: 0L
        client.submitScore(activity.getString(R.string.leaderboard_solved_puzzles), stats.solvedCount + 1L)
        client.submitScore(activity.getString(R.string.leaderboard_time_played), stats.timePlayed + elapsed)
    }
}
