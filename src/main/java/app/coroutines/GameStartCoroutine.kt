package app.coroutines

import com.selrabex.sudokuchamp.GamePlayFragment

/**
 * Runs [observeBoardCoroutine] for this fragment through [arbitrateOnFlag].
 */
internal suspend fun GamePlayFragment.gameStartCoroutine() {
    // Suspends until observeBoardCoroutine finishes, so callers resume only after it returns.
    arbitrateOnFlag { observeBoardCoroutine() }
}
