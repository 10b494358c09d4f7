package app.coroutines

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.preference.CheckBoxPreference
import app.sudoku.data.ScoreRepository
import com.selrabex.sudokuchamp.MainActivity

/**
 * Sets the check box to the boolean stored under its key (its default when nothing is stored).
 */
suspend fun androidx.preference.Preference.checkBoxPreferenceSync(
    boardFragment: BoardFragment
) {
    // The cast throws ClassCastException when this extension is called on a preference that is not
    // a CheckBoxPreference.
    val checkBoxPreference = this as CheckBoxPreference
    val context = boardFragment.requireActivity()
    val client = MainActivity.stateHolder.settingsStore(context)
    val key = booleanPreferencesKey(checkBoxPreference.key)
    // Keeps the box's default (the one the game screen also uses) when the key has never been written.
    val checked = ScoreRepository.readBoolean(client, key, checkBoxPreference.isChecked)
    checkBoxPreference.isChecked = checked
}

/** [checkBoxPreferenceSync] as the block the settings screen launches for each check box. */
class CheckBoxPreferenceSync(
    val preference: androidx.preference.Preference,
    val boardFragment: BoardFragment,
    unused: kotlin.coroutines.Continuation<*>? = null
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope) = preference.checkBoxPreferenceSync(boardFragment)
}
