package app.coroutines

import android.content.DialogInterface
import androidx.preference.PreferenceManager
import com.selrabex.sudokuchamp.MainActivity
import prefs.ScoreRepository

/**
 * Stores the chosen selection mode, applies it with
 * [BoardFragment.applySelection] and dismisses the dialog.
 */
internal suspend fun BoardFragment.dialogSelectionCoroutine(which: Int, dialog: DialogInterface) {
    // Stored before applying, so a later read of selectedMode sees the choice even if applying
    // fails.
    ScoreRepository.writeInt(
        MainActivity.settingsStore(requireActivity()),
        ScoreRepository.selectedMode, which
    )
    // GamePlayActivity reads the mode from the default SharedPreferences.
    PreferenceManager.getDefaultSharedPreferences(requireContext()).edit().putInt("SELECTION_MODE", which).apply()
    applySelection(which)
    // Dismissed last, after both the write and the apply have run.
    dialog.dismiss()
}

/** [dialogSelectionCoroutine] as the block the selection-mode dialog launches. */
class DialogSelectionCoroutine(
    val boardFragment: BoardFragment,
    val which: Int,
    val dialog: DialogInterface,
    unused: kotlin.coroutines.Continuation<*>? = null
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope) =
        boardFragment.dialogSelectionCoroutine(which, dialog)
}
