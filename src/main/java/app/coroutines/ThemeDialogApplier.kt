package app.coroutines

import app.sudoku.data.ScoreRepository

/**
 * Stores the chosen theme.
 */
suspend fun com.selrabex.sudokuchamp.ThemeDialog.applyThemeDialog(
    theme: Int
) {
    val context = requireActivity() as android.content.Context
    val client = com.selrabex.sudokuchamp.MainActivity.stateHolder.gamesClient(context)
    // Only stores the value; nothing here applies the theme.
    ScoreRepository.writeInt(client, ScoreRepository.themeKey, theme)
}
