package app.coroutines

import app.sudoku.data.ScoreRepository
import com.selrabex.sudokuchamp.R

/**
 * Stores the next message index (starting over after 3) and shows the
 * message for the current one with exit and share buttons.
 */
suspend fun com.selrabex.sudokuchamp.MainActivity.showExitDialog() {
    val client = com.selrabex.sudokuchamp.MainActivity.stateHolder.settingsStore(this)
    val exitDialogCount = ScoreRepository.readInt(client, ScoreRepository.exitDialogCountKey, 0)
    // Values above 3 start over at 0, so base stays within 0..3 and indexes proMessageIds; a
    // negative stored value would go out of range.
    val base = if (exitDialogCount > 3) 0 else exitDialogCount
    // Written before the dialog opens, so the next call shows the following message, for example 3
    // stores 4, then 4 restarts at 0.
    ScoreRepository.writeInt(client, ScoreRepository.exitDialogCountKey, base + 1)

    val messageBuilder = com.google.android.material.dialog.MaterialAlertDialogBuilder(this)
    messageBuilder.setMessage(
        getString(com.selrabex.sudokuchamp.MainActivity.proMsgIds[base])
            + "\n\n"
            + getString(R.string.back_note)
    )
    messageBuilder.setPositiveButton(
        R.string.exit,
        MainActivityDialogListener(this, 1)
    )
    messageBuilder.setNegativeButton(
        R.string.share,
        MainActivityDialogListener(this, 2)
    )
    val dialog = messageBuilder.create()
    val keyListener = BackKeyDismissListener(this, dialog)
    dialog.setOnKeyListener(keyListener)
    dialog.show()
}

/** [showExitDialog] as MainActivity runs it when Back is pressed on the main screen. */
class MainActivityExitDialog(val activity: com.selrabex.sudokuchamp.MainActivity) {
    suspend operator fun invoke() = activity.showExitDialog()
}
