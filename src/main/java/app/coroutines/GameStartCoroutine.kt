package app.coroutines

import com.selrabex.sudokuchamp.GamePlayFragment

/**
 * Runs [observeBoardCoroutine] for this fragment through [arbitrateOnFlag].
 */
internal suspend fun GamePlayFragment.gameStartCoroutine() {
    // Suspends until observeBoardCoroutine finishes, so callers resume only after it returns.
    arbitrateOnFlag { observeBoardCoroutine() }
}

/** Runs [block] once for each view of the fragment: the flag is the view lifecycle it ran for. */
internal suspend fun GamePlayFragment.arbitrateOnFlag(block: suspend GamePlayFragment.() -> Unit) {
    val owner = viewLifecycleOwner
    if (boardObserved !== owner) {
        boardObserved = owner
        block()
    }
}

/** Makes each puzzle the model loads for this screen the game on the board (GamePlayObserver). */
internal fun GamePlayFragment.observeBoardCoroutine() {
    gameViewModel.playingSudoku.observe(viewLifecycleOwner, GamePlayObserver(this))
}
