/*
 * Writes values through ScoreRepository's helpers into a preferences DataStore kept in a temporary
 * folder, then reads them back through the repository's own keys. The test shows that a key made
 * from a plain name and a repository key with that same name reach one stored value.
 */
package prefs

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.booleanPreferencesKey
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ScoreRepositoryTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun aValueWrittenUnderOneNameIsReadUnderItsOthers() = runBlocking {
        val store = PreferenceDataStoreFactory.create(produceFile = { File(folder.root, "settings.preferences_pb") })
        // The settings screen writes its check box under the settings.xml key.
        ScoreRepository.writeBoolean(store, booleanPreferencesKey("show_time"), true)
        // The game screen stores the last puzzle; the main screen reads it back.
        ScoreRepository.writeLong(store, ScoreRepository.lastPuzzleIdKey, 42L)
        ScoreRepository.writeInt(store, ScoreRepository.lastDayNumberKey, 7)

        // timerEnabled reads the value written under show_time; trackingMoves was never written,
        // so its default, false, comes back.
        assertEquals(true, ScoreRepository.readBoolean(store, ScoreRepository.timerEnabled, false))
        assertEquals(false, ScoreRepository.readBoolean(store, ScoreRepository.trackingMoves, false))
        assertEquals(42L, ScoreRepository.readLong(store, ScoreRepository.lastPuzzleIdKey, 0L))
        assertEquals(7, ScoreRepository.readInt(store, ScoreRepository.lastDayNumberKey, 0))
    }
}
