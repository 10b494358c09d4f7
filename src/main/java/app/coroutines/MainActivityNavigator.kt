/*
 * Reads the stored theme index and, only when the navigation controller is currently on the main
 * fragment, opens the theme dialog with that index passed as its "currentTheme" argument. The
 * class wraps the same call as a suspend block over a coroutine scope, so it can be passed to
 * launch.
 */
package app.coroutines

import app.sudoku.data.ScoreRepository
import com.selrabex.sudokuchamp.R

/**
 * Opens the theme dialog with the stored theme when the main fragment is shown.
 */
suspend fun com.selrabex.sudokuchamp.MainActivity.navigateToThemeDialog() {
    val client = com.selrabex.sudokuchamp.MainActivity.stateHolder.settingsStore(this)
    // Falls back to 0 when the theme key has never been written.
    val currentThemeValue = ScoreRepository.readInt(client, ScoreRepository.themeKey, 0)
    val currentDestination = navController.currentDestination
    // A null destination counts as not being on the main fragment, so nothing is opened.
    val isMainFragment = currentDestination != null
        && currentDestination.id == R.id.mainFragment
    if (isMainFragment) {
        val args = androidx.core.os.bundleOf(
            "currentTheme" to currentThemeValue
        )
        navController.navigate(R.id.action_mainFragment_to_themeDialog, args, null)
    }
}

/** [navigateToThemeDialog] as the block the drawer launches. */
class MainActivityNavigator(
    val activity: com.selrabex.sudokuchamp.MainActivity,
    unused: kotlin.coroutines.Continuation<*>? = null
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope) = activity.navigateToThemeDialog()
}
