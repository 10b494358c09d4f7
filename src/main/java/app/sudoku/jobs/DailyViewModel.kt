package app.sudoku.jobs

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.selrabex.sudokuchamp.data.SudokuRoomDatabase
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import sudoku.Board
import y4.SudokuPuzzle

/**
 * The challenges and the random game as the main screen opens them.
 */
class DailyViewModel(application: Application) : AndroidViewModel(application) {

    /** A challenge row to open from the main screen; the main screen clears it once opened. */
    @JvmField
    val pending = MutableLiveData<SudokuPuzzle?>()

    val dailyState: LiveData<SudokuPuzzle?>
        get() = pending

    /** The challenge row of the last game, for the resume dialog (LiveDataValueLoader). */
    val updates = MutableSharedFlow<SudokuPuzzle>()

    /** A new random game, stored and ready to open (RandomSudokuLoader). */
    val events = MutableSharedFlow<SudokuPuzzle>()

    val database: SudokuRoomDatabase
        get() = SudokuRoomDatabase.getDatabase(getApplication())

    /**
     * Starts the challenge afresh: its givens only, no moves and no time; then hands it to the main
     * screen to open.
     */
    fun startPuzzle(puzzle: SudokuPuzzle) {
        viewModelScope.launch {
            val board = Board.parse(puzzle.data)
            puzzle.data = board.cells.joinToString("") { line ->
                line.joinToString("") { cell -> if (cell.editable) "0" else cell.number.toString() }
            }
            puzzle.state = 0
            puzzle.time = 0
            puzzle.commandStack = null
            database.challengeDao.updateChallenge(puzzle)
            pending.postValue(puzzle)
        }
    }

    companion object {
        /** The challenge slot the random game is stored in and opened from (PuzzleStateHandler). */
        const val RANDOM_YEAR = 2001
        const val RANDOM_DAY = 35

        /** The folder of the random game. */
        const val RANDOM_FOLDER = 9
    }
}
