/*
 * Writes a CheckBoxPreference's checked state into the app's preference store, under a boolean key
 * built from the preference's own key.
 */
package app.coroutines

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.preference.CheckBoxPreference
import com.selrabex.sudokuchamp.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import prefs.ScoreRepository

/**
 * Stores the check box's state under its key, where the game screen reads it.
 */
class SyncPreferenceCoroutine(
    val boardFragment: BoardFragment,
    val preference: CheckBoxPreference,
    unused: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // isChecked is read when the coroutine runs, not when it is created, so the stored value
        // is the state at that moment.
        ScoreRepository.writeBoolean(
            MainActivity.settingsStore(boardFragment.requireActivity()),
            booleanPreferencesKey(preference.key),
            preference.isChecked
        )
    }
}
