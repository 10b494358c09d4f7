package viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.selrabex.sudokuchamp.data.SudokuRoomDatabase
import kotlinx.coroutines.launch
import y4.SudokuPuzzle

/**
 * Stores the games of the sudoku_challenge table: the daily challenges (folder 4) and the random
 * game (folder 9).
 */
class MenuViewModel(application: Application) : AndroidViewModel(application) {

    private val database: SudokuRoomDatabase
        get() = SudokuRoomDatabase.getDatabase(getApplication())

    /** Writes the game into its row, or a new row when it has no id. */
    fun insertPuzzle(puzzle: SudokuPuzzle) {
        viewModelScope.launch {
            if (puzzle.id == null) database.challengeDao.insertChallenge(puzzle)
            else database.challengeDao.updateChallenge(puzzle)
        }
    }
}
