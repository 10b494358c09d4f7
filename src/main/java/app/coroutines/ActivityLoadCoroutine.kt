package app.coroutines

import com.selrabex.sudokuchamp.MainActivity
import prefs.ScoreRepository

/**
 * Stores `true` for the auto sign-in preference.
 */
internal suspend fun MainActivity.activityLoadCoroutine() {
    // Written unconditionally on every call, so any stored false is overwritten with true.
    ScoreRepository.writeBoolean(MainActivity.settingsStore(this), ScoreRepository.autoSignIn, true)
}
