/*
 * Writes the theme index chosen in the theme dialog to the settings store under the theme key,
 * which navigateToThemeDialog reads back as the dialog's current theme.
 */
package app.coroutines

import app.sudoku.data.ScoreRepository

/**
 * Stores the chosen theme.
 */
suspend fun com.selrabex.sudokuchamp.ThemeDialog.applyThemeDialog(
    theme: Int
) {
    val context = requireActivity()
    val client = com.selrabex.sudokuchamp.MainActivity.stateHolder.settingsStore(context)
    ScoreRepository.writeInt(client, ScoreRepository.themeKey, theme)
}

/** [applyThemeDialog] as the block the theme dialog launches. */
class ThemeDialogApplier(
    val themeDialog: com.selrabex.sudokuchamp.ThemeDialog,
    val theme: Int,
    unused: kotlin.coroutines.Continuation<*>? = null
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored; the write runs in whichever coroutine launches this block.
     */
    override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope) = themeDialog.applyThemeDialog(theme)
}
