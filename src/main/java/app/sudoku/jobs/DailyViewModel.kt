package app.sudoku.jobs

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.switchMap
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.selrabex.sudokuchamp.data.SudokuRoomDatabase
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import sudoku.Board
import y4.SudokuPuzzle
import java.util.Calendar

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

    /** The month the calendar shows (any day of it); set when the month changes. */
    val date = MutableLiveData<CalendarDay>()

    /** The challenges stored for the shown month, in day order; they follow the database. */
    val challenges = MediatorLiveData<List<SudokuPuzzle>>()

    /** How many of the shown month's challenges are solved (state 2). */
    val solvedCount = MutableLiveData<Int>()

    /** Whether the shown month has its challenges (false while they are being made). */
    val ready = MutableLiveData<Boolean>()

    /** The challenge picked on the calendar to play; its observer opens it and clears it. */
    @JvmField
    val selectedPuzzle = MutableLiveData<SudokuPuzzle?>()

    /** Held while a month's challenges are made (DailySudokuGenerator), so a month is made once. */
    val generation = Mutex()

    init {
        // The count and readiness go out first, so the list's observer writes the count text last.
        challenges.addSource(date.switchMap { month(it) }) { list ->
            solvedCount.value = list.count { it.state == 2 }
            ready.value = list.isNotEmpty()
            challenges.value = list
        }
    }

    /** The stored challenges of the month of [day]: its days of the year, first to last. */
    private fun month(day: CalendarDay): LiveData<List<SudokuPuzzle>> {
        val first = CalendarDay(day.year, day.month, 1).calendar
        val firstDay = first.get(Calendar.DAY_OF_YEAR)
        val lastDay = firstDay + first.getActualMaximum(Calendar.DAY_OF_MONTH) - 1
        return database.challengeDao.getMonth(day.year, firstDay, lastDay)
    }

    companion object {
        /** The challenge slot the random game is stored in and opened from (PuzzleStateHandler). */
        const val RANDOM_YEAR = 2001
        const val RANDOM_DAY = 35

        /** The folder of the random game. */
        const val RANDOM_FOLDER = 9
    }
}
