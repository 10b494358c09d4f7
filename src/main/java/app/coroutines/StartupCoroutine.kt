package app.coroutines

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.selrabex.sudokuchamp.MainActivity
import com.selrabex.sudokuchamp.R
import prefs.ScoreRepository

private const val DAY_MILLIS = 24L * 60 * 60 * 1000

/**
 * The rate prompt. The wait starts at the first start after a reset ([ScoreRepository.resetTime]
 * 0); once [ScoreRepository.hintLevel] days (14 unless stored) have passed, the prompt asks for a
 * rating: rating ends the prompts (RateClickCoroutine), later starts the wait again
 * (ActivityDelayCoroutine).
 */
internal suspend fun MainActivity.startupCoroutine() {
    val store = MainActivity.settingsStore(this)
    val since = ScoreRepository.readLong(store, ScoreRepository.resetTime, 0L)
    val now = System.currentTimeMillis()
    if (since == 0L) {
        ScoreRepository.writeLong(store, ScoreRepository.resetTime, now)
    } else if (since > 0L && now - since >= ScoreRepository.readInt(store, ScoreRepository.hintLevel, 14) * DAY_MILLIS) {
        MaterialAlertDialogBuilder(this)
            .setMessage(R.string.rate)
            .setPositiveButton(R.string.rate, DialogClickListener(2, this, this))
            .setNegativeButton(android.R.string.cancel, MainActivityDialogListener(this, 0))
            .show()
    }
}

/** [startupCoroutine] as MainActivity runs it when it is created. */
class StartupCoroutine(val activity: MainActivity) {
    suspend operator fun invoke() = activity.startupCoroutine()
}
