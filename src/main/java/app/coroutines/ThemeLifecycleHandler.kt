package app.coroutines

import app.sudoku.model.SudokuState
import com.selrabex.sudokuchamp.MainActivity
import com.selrabex.sudokuchamp.SplashActivity
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand

/**
 * Stores the loaded theme, cancels the pending job and opens the main screen.
 */
suspend fun SplashActivity.splashThemeHandler(theme: Int, sudoku: SudokuState) {
    android.util.Log.d("TAG", "onCreate: theme $theme sudoku $sudoku")
    MainActivity.themeIndex = theme
    timeoutJob?.cancel()
    startActivity(android.content.Intent(this, MainActivity::class.java))
    finish()
}

/**
 * Starts sharing while there are subscribers; otherwise stops after the stop
 * timeout and resets the replay cache once the replay expiration has passed.
 */
suspend fun FlowCollector<SharingCommand>.themeLifecycleHandler(
    subscriptionCount: Int,
    stopTimeout: Long,
    replayExpiration: Long
) {
    // Any subscriber restarts sharing at once, skipping both delays.
    val hasSubscribers = subscriptionCount > 0
    if (hasSubscribers) {
        emit(SharingCommand.START)
        return
    }
    kotlinx.coroutines.delay(stopTimeout)
    // With a replay expiration of 0 the STOP step and its delay are skipped, and the cache is
    // reset right after the stop timeout.
    if (replayExpiration > 0L) {
        emit(SharingCommand.STOP)
        // The replay cache stays readable while stopped until this delay ends.
        kotlinx.coroutines.delay(replayExpiration)
    }
    emit(SharingCommand.STOP_AND_RESET_REPLAY_CACHE)
}
