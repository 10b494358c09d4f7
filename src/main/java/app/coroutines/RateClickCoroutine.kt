package app.coroutines

import com.selrabex.sudokuchamp.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import prefs.ScoreRepository

/**
 * Records that the app was rated, so the rate prompt is not shown again.
 */
class RateClickCoroutine(
    val activity: MainActivity,
    unused: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        ScoreRepository.writeLong(MainActivity.settingsStore(activity), ScoreRepository.resetTime, -1L)
    }
}
