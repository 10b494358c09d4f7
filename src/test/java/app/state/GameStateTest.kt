/*
 * Tests GameState's rules on the first puzzle of the easy_nov.txt asset. Its first line is parsed
 * as the board and its second line is turned into the solution grid. Each test builds a fresh game
 * with its own history, then checks status, locks, undo and the clearing of notes when moves are
 * tracked.
 */
package app.state

import app.db.DispatchHolder
import com.selrabex.sudokuchamp.utils.ActivityHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import sudoku.Board
import sudoku.Candidates

/** The rules of the game being played, on the first shipped nov puzzle and its solution. */
@RunWith(RobolectricTestRunner::class)
class GameStateTest {
    private val lines = RuntimeEnvironment.getApplication().assets.open("easy_nov.txt").bufferedReader().readLines()
    private val solution = ActivityHelper.toSolution(lines[1])

    /**
     * updateCellLocks runs after the solution is either set or left out; locksFollowTheSolution
     * expects every cell to be locked when it is left out.
     */
    private fun game(knowsSolution: Boolean = true) = GameState().apply {
        board = Board.parse(lines[0])
        history = DispatchHolder(board)
        if (knowsSolution) solution = this@GameStateTest.solution
        updateCellLocks()
    }

    private fun GameState.empties() = board.cells.flatten().filter { it.number == 0 }

    @Test
    fun aCorrectFullBoardWinsAndAFullWrongOneDoesNot() {
        val game = game()
        game.pausedAt = 0
        val first = game.empties().first()
        // n % 9 + 1 always gives a different digit from 1 to 9: 4 gives 5, and 9 gives 1. The
        // board is then full but wrong in one cell, so status stays 1. Putting the right digit
        // back makes status 2 and resets pausedAt to -1.
        game.setValue(first, solution[first.row][first.column] % 9 + 1)
        for (cell in game.empties()) game.setValue(cell, solution[cell.row][cell.column])
        assertEquals(1, game.status)

        game.setValue(first, solution[first.row][first.column])
        assertEquals(2, game.status)
        assertEquals(-1L, game.pausedAt)
    }

    @Test
    fun locksFollowTheSolution() {
        val game = game()
        val (right, wrong) = game.empties().take(2)
        game.setValue(right, solution[right.row][right.column])
        game.setValue(wrong, solution[wrong.row][wrong.column] % 9 + 1)
        assertTrue(right.locked)
        assertFalse(wrong.locked)
        assertTrue(game.board.cells.flatten().filter { !it.editable }.all { it.locked })

        val unknown = game(knowsSolution = false)
        assertTrue(unknown.board.cells.flatten().all { it.locked })
    }

    @Test
    fun undoReversesAValueAndANote() {
        val game = game()
        val (valued, noted) = game.empties().take(2)
        game.setValue(valued, 5)
        game.placeNote(noted, Candidates(0b10010))
        game.undo()
        assertEquals(0, noted.candidates.bits.toInt())
        game.undo()
        assertEquals(0, valued.number)
    }

    @Test
    fun aTrackedValueTakesItsNumberFromTheNotesOfItsHousesUntilUndone() {
        val game = game()
        game.trackingMoves = true
        // Both cells come from the row of the first empty cell, so the note on peer shares a row
        // with cell.
        val (cell, peer) = game.empties().filter { it.row == game.empties().first().row }.take(2)
        val n = solution[cell.row][cell.column]
        // Bit n - 1 stands for number n, as the toList check below shows; for example, n 3 gives
        // 0b100.
        game.placeNote(peer, Candidates((1 shl n - 1).toShort()))
        game.setValue(cell, n)
        assertEquals(0, peer.candidates.bits.toInt())
        game.undo()
        assertEquals(listOf(n), peer.candidates.toList())
        game.undo()
        assertEquals(0, cell.number)
    }
}
