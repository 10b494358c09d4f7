package app.coroutines

import android.os.SystemClock
import android.util.Log
import com.selrabex.sudokuchamp.GamePlayFragment
import com.selrabex.sudokuchamp.MainActivity
import prefs.ScoreRepository
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Applies the stored preferences to the game screen: highlight toggles,
 * move tracking, timer, input panel mode and edit mode.
 */
internal suspend fun GamePlayFragment.resumeGameCoroutine() {
    // Highlighting wrong values defaults to off; the other three highlight toggles default to on.
    binding!!.board.setHighlightWrongVals(
        ScoreRepository.readBoolean(
            MainActivity.settingsStore(requireActivity()),
            ScoreRepository.highlightWrongVals,
            false
        )
    )
    binding!!.board.setHighlightDuplicates(
        ScoreRepository.readBoolean(
            MainActivity.settingsStore(requireActivity()),
            ScoreRepository.highlightDuplicates,
            true
        )
    )
    binding!!.board.setHighlightSimilarCell(
        ScoreRepository.readBoolean(
            MainActivity.settingsStore(requireActivity()),
            ScoreRepository.highlightSimilarCell,
            true
        )
    )
    binding!!.board.setAutoHideTouchedCellHint(
        ScoreRepository.readBoolean(
            MainActivity.settingsStore(requireActivity()),
            ScoreRepository.autoHideTouchedHint,
            true
        )
    )
    // One tracking flag drives both the game and the notes key of both panels.
    val tracking = ScoreRepository.readBoolean(
        MainActivity.settingsStore(requireActivity()),
        ScoreRepository.trackingMoves, true
    )
    game?.setTrackingMoves(tracking)
    compactPanel?.setShowNotes(tracking)
    widePanel?.setShowNotes(tracking)

    val showTime = ScoreRepository.readBoolean(
        MainActivity.settingsStore(requireActivity()),
        ScoreRepository.timerEnabled,
        true
    )
    // Timer display is a separate preference from move tracking; both default to true.
    this.showTime = showTime
    // Only a game in status 0 gets its time stamped and the timer started
    if (game?.getStatus() == 0) {
        // Stamps the current uptime; uptimeMillis does not advance during deep sleep, unlike
        // wall-clock time.
        game?.pauseGame(
            SystemClock.uptimeMillis()
        )
        // Timer starts only when enabled and the game is in status 0.
        if (showTime) gameViewModel.startTimer()
    }
    // Mode 0 shows the pending state panel, any other mode the input panel
    val mode =
        ScoreRepository.readInt(
            MainActivity.settingsStore(requireActivity()),
            ScoreRepository.selectedMode,
            0
        );
    // Exactly one panel ends up visible; an unknown stored mode falls back to the input panel.
    if (mode == 0) {
        compactPanel?.visible = true
        widePanel?.visible = false
    } else {
        widePanel?.visible = true
        compactPanel?.visible = false
    }
    widePanel?.setHintHelper(panelHintHelper)
    val inputMethod = binding!!.inputMethod
    // After reset, a missing (-1) or disabled selection falls back to the first input method.
    inputMethod.reset()
    val selectedPosition = inputMethod.selectedPosition
    if (selectedPosition == -1 ||
        !inputMethod.inputMethods[selectedPosition].isEnabled
    ) {
        inputMethod.setSelectedPosition(0)
    }
    val board = binding!!.board
    // Re-applies the board's current mode so it matches the refreshed panels.
    board.applyMode(board.mode);
    updateTitle()
    val editMode =
        ScoreRepository.readInt(MainActivity.settingsStore(requireActivity()), ScoreRepository.editMode, 0)
    Log.d("GamePlayFragment", "resumeGame: editMode " + editMode)
    // Both panels get the same edit mode, defaulting to 0.
    compactPanel?.setEditMode(editMode)
    widePanel?.setEditMode(editMode)
}

/** [resumeGameCoroutine] as GamePlayObserver launches it once a game is loaded. */
class ResumeGameCoroutine(val fragment: GamePlayFragment, unused: Continuation<*>? = null) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // The time saved with the game is already in its pack.
        fragment.timerViewModel.countedMillis = fragment.game?.elapsedMillis ?: 0L
        fragment.resumeGameCoroutine()
    }
}
