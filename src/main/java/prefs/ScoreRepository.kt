package prefs

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import kotlinx.coroutines.flow.first

/**
 * The app's settings and small state in the "settings" DataStore (MainActivity's
 * Context.dataStore). Keys that have a settings.xml entry use its key, so the settings screen and
 * the game read the same value; names that the code gives one value share one key.
 */
object ScoreRepository {
    // Check boxes of the settings screen.
    val highlightWrongVals = booleanPreferencesKey("highlight_wrong_value")
    val highlightDuplicates = booleanPreferencesKey("highlight_duplicates")
    val highlightSimilarCell = booleanPreferencesKey("highlight_similar_cells")
    val autoHideTouchedHint = booleanPreferencesKey("highlight_directions")
    val trackingMoves = booleanPreferencesKey("show_notes")
    val timerEnabled = booleanPreferencesKey("show_time")

    /** The input panel chosen in the selection-mode dialog (0 or 1). */
    val selectedMode = intPreferencesKey("preference_key_selection_mode")
    val editMode = intPreferencesKey("edit_mode")
    /** The theme, 0..3. */
    val themeKey = intPreferencesKey("current_theme")
    /** Counts the exit dialogs, to rotate their promo message. */
    val exitDialogCountKey = intPreferencesKey("difficulty")
    val resetTime = longPreferencesKey("reset_time")
    val hintLevel = intPreferencesKey("hint_level")
    val autoSignIn = booleanPreferencesKey("auto_sign_in")

    /** The last game left: the puzzle's id (0 for none or a challenge). */
    @JvmField val lastPuzzleIdKey = longPreferencesKey("last_played_sudoku")
    /** The last game left: a challenge's year (0 for a puzzle). */
    @JvmField val lastYearKey = intPreferencesKey("last_played_year")
    /** The last game left: a challenge's day of the year. */
    val lastDayNumberKey = intPreferencesKey("last_played_day_number")

    suspend fun readBoolean(store: DataStore<Preferences>, key: Preferences.Key<Boolean>, default: Boolean): Boolean =
        store.data.first()[key] ?: default

    suspend fun readInt(store: DataStore<Preferences>, key: Preferences.Key<Int>, default: Int): Int =
        store.data.first()[key] ?: default

    suspend fun readLong(store: DataStore<Preferences>, key: Preferences.Key<Long>, default: Long): Long =
        store.data.first()[key] ?: default

    suspend fun writeBoolean(store: DataStore<Preferences>, key: Preferences.Key<Boolean>, value: Boolean) {
        store.edit { it[key] = value }
    }

    suspend fun writeInt(store: DataStore<Preferences>, key: Preferences.Key<Int>, value: Int) {
        store.edit { it[key] = value }
    }

    suspend fun writeLong(store: DataStore<Preferences>, key: Preferences.Key<Long>, value: Long) {
        store.edit { it[key] = value }
    }
}
