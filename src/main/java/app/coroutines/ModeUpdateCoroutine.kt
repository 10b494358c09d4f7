package app.coroutines

import prefs.ScoreRepository

/**
 * Re-applies the currently stored selection mode to the UI, leaving the
 * stored value unchanged.
 */
internal suspend fun BoardFragment.modeUpdateCoroutine() {
    // Default 0 is used when no mode is stored, matching the other readers of selectedMode.
    val selected = ScoreRepository.readInt(
        com.selrabex.sudokuchamp.MainActivity.settingsStore(requireActivity()),
        ScoreRepository.selectedMode, 0
    )
    applySelection(selected)
}

/** [modeUpdateCoroutine] as the block the settings screen launches. */
class ModeUpdateCoroutine(
    val boardFragment: BoardFragment,
    unused: kotlin.coroutines.Continuation<*>? = null
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope) = boardFragment.modeUpdateCoroutine()
}
