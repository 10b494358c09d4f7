package app.coroutines

import com.selrabex.sudokuchamp.MainActivity
import prefs.ScoreRepository

/**
 * Resets the stored reset time to 0 and the stored hint level to 14.
 */
internal suspend fun MainActivity.activityDelayCoroutine() {
    // Two independent writes; if the second fails, the reset time is already 0.
    ScoreRepository.writeLong(
        MainActivity.settingsStore(this),
        ScoreRepository.resetTime,
        0L,
    )
    ScoreRepository.writeInt(
        MainActivity.settingsStore(this),
        ScoreRepository.hintLevel,
        14
    )
}

/** [activityDelayCoroutine] as the block the rate prompt's later button launches. */
class ActivityDelayCoroutine(
    val activity: MainActivity,
    unused: kotlin.coroutines.Continuation<*>? = null
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope) = activity.activityDelayCoroutine()
}
