package app.coroutines

import prefs.ScoreRepository

/**
 * Re-applies the currently stored selection mode to the UI, leaving the
 * stored value unchanged.
 */
internal suspend fun BoardFragment.modeUpdateCoroutine() {
    // Default 0 is used when no mode is stored, matching the other readers of selectedMode.
    val selected = ScoreRepository.readInt(
        com.selrabex.sudokuchamp.MainActivity.gamesClient(requireActivity()),
        ScoreRepository.selectedMode, 0
    )
    applySelection(selected)
}
