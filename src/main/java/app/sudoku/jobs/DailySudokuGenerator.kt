package app.sudoku.jobs

import com.prolificinteractive.materialcalendarview.CalendarDay
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import sudoku.SudokuGenerator
import y4.SudokuPuzzle
import java.util.Calendar
import java.util.Random

/**
 * Makes the daily challenges of the month of [date] in [year]: one new puzzle (folder 4, state 0)
 * for each day of the month that has no stored challenge, stored through the DAO, where the month
 * list picks them up. One generation of the view model runs at a time, so a month is made once.
 */
class DailySudokuGenerator(
    val date: CalendarDay,
    val year: Int,
    val viewModel: DailyViewModel,
    unused: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope): Unit = viewModel.generation.withLock {
        val dao = viewModel.database.challengeDao
        val first = CalendarDay(year, date.month, 1).calendar
        val days = (1..first.getActualMaximum(Calendar.DAY_OF_MONTH)).map { first.get(Calendar.DAY_OF_YEAR) + it - 1 }
        val missing = days.filter { dao.findByYearAndDay(year, it) == null }
        val puzzles = withContext(Dispatchers.Default) {
            val random = Random()
            missing.map { day ->
                val (puzzle, solution) = SudokuGenerator.generate(random)
                SudokuPuzzle(null, FOLDER, 0, 0, 0, null, puzzle, null, null, year, day, solution)
            }
        }
        // Once made, the month is stored whole, even when the screen goes away meanwhile.
        withContext(NonCancellable) {
            for (puzzle in puzzles) {
                dao.insertChallenge(puzzle)
            }
        }
    }

    companion object {
        /** The folder of the daily challenges. */
        const val FOLDER = 4
    }
}
