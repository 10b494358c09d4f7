package app.sudoku.jobs

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.selrabex.sudokuchamp.data.SudokuRoomDatabase
import kotlinx.coroutines.launch

/**
 * Keeps the packs' time played: each pack's total_time holds the time played on its puzzles, added
 * as the game screen saves (saveTime) and with each result (FolderTimeRangeLoader).
 */
class TimerViewModel(application: Application) : AndroidViewModel(application) {

    val database: SudokuRoomDatabase
        get() = SudokuRoomDatabase.getDatabase(getApplication())

    /** How much of the game time of the game in play its pack holds (the game screen sets it on load). */
    var countedMillis = 0L

    /** The part of the game time [elapsedMillis] that the pack does not hold yet; from now on it does. */
    fun count(elapsedMillis: Long): Long {
        val played = elapsedMillis - countedMillis
        countedMillis = elapsedMillis
        return maxOf(played, 0L)
    }

    /** Adds the time played since the game was last counted to pack [packId]. */
    fun saveTime(packId: Long, elapsedMillis: Long) {
        val played = count(elapsedMillis)
        if (played > 0L) {
            viewModelScope.launch {
                database.packDao.addTime(packId, played)
            }
        }
    }
}
