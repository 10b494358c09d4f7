package app.coroutines

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.selrabex.sudokuchamp.MainActivity
import com.selrabex.sudokuchamp.R
import prefs.ScoreRepository

/**
 * Reads the stored selection mode and shows a single-choice dialog of
 * [R.array.selection_mode] with that mode checked. The choice is handled by
 * the [SelectionListener].
 */
internal suspend fun BoardFragment.selectionModeDialogCoroutine() {
    val selectionMode =
        ScoreRepository.readInt(
            MainActivity.settingsStore(requireActivity()),
            ScoreRepository.selectedMode, 0
        )
    val builder = MaterialAlertDialogBuilder(
        requireActivity()
    )
    // Stored mode preselects the matching item in the array, so stored values are indexes into
    // selection_mode.
    builder.setSingleChoiceItems(
        R.array.selection_mode,
        selectionMode, SelectionListener(this, 3)
    )
    val dialog = builder.create()
    dialog.show()
}

/** [selectionModeDialogCoroutine] as the block the selection-mode entry launches. */
class SelectionModeDialogCoroutine(
    val boardFragment: BoardFragment,
    unused: kotlin.coroutines.Continuation<*>? = null
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope) = boardFragment.selectionModeDialogCoroutine()
}
