/*
 * Plays the game screen under Robolectric, opened from the main screen's buttons and lists or by
 * navigating to gamePlayFragment with an id, or with a year and dayNumber. Each test starts with
 * the settings store emptied and showPromo set, and ends by closing the database and clearing its
 * singleton field. The game helper waits until the loaded game knows its solution and the fragment
 * has logged one more resume line than before, then lays the window out at 1080 by 1920 so taps
 * land on cells. Moves press a number on the active input panel and tap a cell; outcomes are read
 * from the latest dialog, the toolbar and the stored rows.
 */
package com.selrabex.sudokuchamp

import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.datastore.preferences.core.edit
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.selrabex.sudokuchamp.data.SudokuRoomDatabase
import com.selrabex.sudokuchamp.gui.SudokuBoardView
import com.selrabex.sudokuchamp.gui.TitleFormatter
import input.ScreenLayout
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import prefs.ScoreRepository
import java.time.Duration

/**
 * The game screen under MainActivity (J4, J5, the game's ads), opened the way a user opens it, on
 * the shipped puzzles: a nov puzzle has its solution in its row, a scn puzzle reads it from
 * scn_sol.txt.
 */
@RunWith(RobolectricTestRunner::class)
class GamePlayTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val store get() = MainActivity.settingsStore(app)
    private val db get() = SudokuRoomDatabase.getDatabase(app)

    @Before
    fun clearStore() {
        // Clears every stored preference, so a selection mode, timer setting or last game from one
        // test does not steer the next.
        runBlocking { store.edit { it.clear() } }
        MainActivity.showPromo = true
    }

    @After
    fun closeDatabase() {
        db.close()
        SudokuRoomDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    /**
     * Advances the main looper's clock by millis and runs whatever falls due; the timer and save
     * steps in the tests are driven this way.
     */
    private fun idle(millis: Long = 50) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    private fun startMain(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        until { main.navController.currentDestination?.id == R.id.mainFragment }
        return main
    }

    private fun MainActivity.screen(): Fragment =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!

    /**
     * Exact 1080 by 1920 specs give every view a size; tap reads the board width from this layout,
     * and with width 0 every tap would land at the top-left corner.
     */
    private fun MainActivity.layOut() {
        window.decorView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        window.decorView.layout(0, 0, 1080, 1920)
    }

    private fun MainActivity.rows(): List<View> {
        val list = screen().requireView().findViewById<RecyclerView>(R.id.list)
        until {
            layOut()
            list.childCount > 0
        }
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private var resumes = 0

    /** How often a loaded game has had the stored settings and edit mode applied (the last step). */
    private fun resumed() = ShadowLog.getLogsForTag("GamePlayFragment").count { it.msg.startsWith("resumeGame: editMode") }

    /** The game screen once its puzzle is on the board, the settings are applied and the solution known. */
    private fun MainActivity.game(): GamePlayFragment {
        // The solution alone may already be present from an earlier load; the log count above
        // resumes ties the wait to a load finished after the previous call.
        until {
            val screen = screen() as? GamePlayFragment
            screen?.game?.solution != null && resumed() > resumes
        }
        resumes = resumed()
        layOut()
        return screen() as GamePlayFragment
    }

    private fun MainActivity.open(vararg args: Pair<String, Int>): GamePlayFragment {
        // Navigates straight to the game with the given arguments, for example "id" to 61 for a
        // stored puzzle or "year" to 2022 and "dayNumber" to 1 for a challenge.
        navController.navigate(R.id.gamePlayFragment, bundleOf(*args))
        return game()
    }

    private fun SudokuBoardView.tap(row: Int, column: Int) {
        // The centre of the cell; y also uses width, so the board is taken to be square. With
        // width 1080 each cell is 120 px, and row 2, column 3 maps to x 420, y 300.
        val x = (column + 0.5f) * width / 9
        val y = (row + 0.5f) * width / 9
        dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0))
        dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0))
        idle()
    }

    private val GamePlayFragment.board get() = binding!!.sudokuBoard
    /**
     * The panel in use is the one at activeMethodIndex, which the stored selection mode sets in
     * the cell-first test.
     */
    private val GamePlayFragment.panel: ScreenLayout get() = binding!!.inputMethods.inputMethods[binding!!.inputMethods.activeMethodIndex]

    private fun ScreenLayout.key(number: Int) {
        binding.numberButtons[number - 1].performClick()
        idle()
    }

    /** The empty cells of the board as (row, column), row by row. */
    private fun GamePlayFragment.empties() =
        (0 until 81).map { it / 9 to it % 9 }.filter { (r, c) -> board.cells.getCell(r, c).number == 0 }

    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog
    private fun AlertDialog.title() = findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString()
    private fun AlertDialog.message() = findViewById<TextView>(android.R.id.message)!!.text.toString()

    private fun row(id: Long) = runBlocking { db.sudokuDao.findPuzzle(id) }!!

    // J4: a puzzle of the list, a wrong value, then the right ones.
    @Test
    fun aPuzzleFromTheListIsPlayedToTheEnd() {
        val main = startMain()
        main.findViewById<View>(R.id.game_easy).performClick()
        idle()
        // Third pack of the easy folder, then its first puzzle; the later checks show this is
        // puzzle row 211 in pack _id 8.
        main.rows()[2].performClick()
        idle()
        main.rows()[0].performClick()
        val game = main.game()
        val state = game.game!!
        assertEquals(211L, state.startedAt)
        val solution = state.solution!!
        val (r0, c0) = game.empties().first()
        val panel = game.panel
        // A value that is never the solution: solution % 9 + 1 turns 9 into 1 and 4 into 5.
        panel.key(solution[r0][c0] % 9 + 1)
        game.board.tap(r0, c0)
        // Digit by digit, each cell still empty whose solution is that digit gets it; the first
        // cell already holds the wrong value, so it is skipped and the full board ends with one
        // error.
        for (n in 1..9) {
            panel.key(n)
            for ((r, c) in game.empties().filter { (r, c) -> solution[r][c] == n }) game.board.tap(r, c)
        }
        assertEquals(app.getString(R.string.error), dialog().title())
        // Dismissing the error dialog lets the clock run on; the 5000 ms of idling then reach the
        // stored time checked at the end.
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle(5000)
        // The title shows the time of the last tick, less than a second ago.
        val title = game.binding!!.toolbar.title.toString()
        // The title changes once per tick, so it shows either the current elapsed time or the one
        // a second earlier.
        assertTrue(title, title in (0..1).map { TitleFormatter.format(state.elapsedTime() - it * 1000) })

        // Overwriting the wrong value with the solution completes the board, which brings the win
        // dialog.
        panel.key(solution[r0][c0])
        game.board.tap(r0, c0)
        assertEquals(app.getString(R.string.well_done), dialog().title())
        assertTrue(dialog().message().contains(TitleFormatter.format(state.elapsedTime())))
        assertTrue(game.board.isReadOnly)
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()

        main.onBackPressed()
        until { row(211).state == 2 }
        assertTrue(row(211).time!! >= 5000)
        // The pack row must count one solved puzzle and carry the same total time as the puzzle's
        // row.
        db.openHelper.readableDatabase.query("SELECT solved, total_time FROM pack_table WHERE _id = 8").use {
            it.moveToFirst()
            assertEquals(1, it.getInt(0))
            assertEquals(row(211).time!!.toLong(), it.getLong(1))
        }
    }

    // J4: leave, come back through Resume, find the same board, notes, time and moves.
    @Test
    fun aLeftGameComesBackThroughResume() {
        val main = startMain()
        var game = main.open("id" to 61)
        val solution = game.game!!.solution!!
        val (valueRow, valueColumn) = game.empties()[0]
        val (noteRow, noteColumn) = game.empties()[1]
        game.panel.key(solution[valueRow][valueColumn])
        game.board.tap(valueRow, valueColumn)
        // Turns on notes, so the next key press adds a candidate instead of a value.
        game.panel.binding.notesButton.performClick()
        // A digit other than the value just placed, for example 9 gives 1.
        val note = solution[valueRow][valueColumn] % 9 + 1
        game.panel.key(note)
        game.board.tap(noteRow, noteColumn)
        idle(3000)
        main.onBackPressed()
        // Waits until leaving has saved the move history into row 61.
        until { row(61).commandStack != null }

        until { main.findViewById<View>(R.id.game_resume).visibility == View.VISIBLE }
        main.findViewById<View>(R.id.game_resume).performClick()
        game = main.game()
        val board = game.board.cells
        assertEquals(solution[valueRow][valueColumn], board.getCell(valueRow, valueColumn).number)
        assertEquals(listOf(note), board.getCell(noteRow, noteColumn).candidates.toList())
        assertTrue(game.game!!.elapsedTime() >= 3000)
        // Undo goes back in reverse order: the note first, then the value.
        game.panel.binding.undoButton.performClick()
        assertEquals(0, board.getCell(noteRow, noteColumn).candidates.bits.toInt())
        game.panel.binding.undoButton.performClick()
        assertEquals(0, board.getCell(valueRow, valueColumn).number)
    }

    // J5: a hint from the solution file, then the rewarded ad for the next one.
    @Test
    fun aHintFillsTheCellAndTheRewardedAdGivesAnother() {
        val main = startMain()
        val game = main.open("id" to 62)
        val hints = game.panel.binding.hintCountView
        assertEquals("1", hints.text.toString())
        // readLines is zero-based, so index 61 is the 62nd line, the one compared against puzzle
        // 62's cells.
        val line = app.assets.open("scn_sol.txt").bufferedReader().readLines()[61]
        val (r, c) = game.empties()[0]
        game.board.tap(r, c)
        game.panel.binding.hintButton.performClick()
        idle()
        // A cell's digit sits at r * 9 + c in the line, for example row 1, column 2 at index 11;
        // subtracting '0' turns the char into its number.
        assertEquals(line[r * 9 + c] - '0', game.board.cells.getCell(r, c).number)
        assertEquals("Ad", hints.text.toString())

        // Another press with no hints left asks for a rewarded video; confirming it restores the
        // count to 1.
        game.panel.binding.hintButton.performClick()
        until { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals(app.getString(R.string.video_ad_msg), dialog().message())
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        until { game.game!!.hintCount == 1 }
        assertEquals("1", hints.text.toString())
    }

    private fun GamePlayFragment.menu(id: Int) {
        // Runs the toolbar menu item's action as if it had been chosen.
        binding!!.toolbar.menu.performIdentifierAction(id, 0)
        idle()
    }

    // J4: the game menu.
    @Test
    fun theGameMenuHelpsRestartsAndOpensTheSettings() {
        val main = startMain()
        val game = main.open("id" to 212)
        val (r, c) = game.empties()[0]
        game.panel.key(5)
        game.board.tap(r, c)
        idle(2000)

        game.menu(R.id.action_help)
        assertEquals(app.getString(R.string.help_text_1), dialog().message())
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        game.menu(R.id.action_reset)
        assertEquals(app.getString(R.string.restart_confirm), dialog().message())
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(0, game.board.cells.getCell(r, c).number)
        assertTrue(game.game!!.elapsedTime() < 1000)
        assertEquals("1", game.panel.binding.hintCountView.text.toString())

        game.menu(R.id.action_settings)
        assertEquals(R.id.settingsFragment, main.navController.currentDestination!!.id)
    }

    // J4, J9: the stored selection mode picks the cell-first panel; without show_time the title is the app's name.
    @Test
    fun theStoredModePicksTheCellFirstPanelAndTheTimerCanBeHidden() {
        runBlocking {
            // Mode 1 selects the panel at index 1, where a cell is tapped before its digit, and
            // false hides the timer.
            ScoreRepository.writeInt(store, ScoreRepository.selectedMode, 1)
            ScoreRepository.writeBoolean(store, ScoreRepository.timerEnabled, false)
        }
        val main = startMain()
        val game = main.open("id" to 213)
        assertEquals(1, game.binding!!.inputMethods.activeMethodIndex)
        assertEquals(View.GONE, game.compactPanel!!.binding.root.visibility)
        assertEquals(View.VISIBLE, game.widePanel!!.binding.root.visibility)
        val (r, c) = game.empties()[0]
        // Cell first, then digit: the reverse of the order used with the default panel.
        game.board.tap(r, c)
        game.panel.key(7)
        assertEquals(7, game.board.cells.getCell(r, c).number)
        idle(2000)
        assertEquals(app.getString(R.string.app_name), game.binding!!.toolbar.title.toString())
    }

    // J4 for a daily challenge: kept in its sudoku_challenge row and as the last game.
    @Test
    fun aChallengeIsSavedInItsRowAndAsTheLastGame() {
        val main = startMain()
        // A challenge is opened by year and day of the year; its game carries difficulty 4.
        val game = main.open("year" to 2022, "dayNumber" to 1)
        assertEquals(4, game.game!!.difficulty)
        val (r, c) = game.empties()[0]
        game.panel.key(3)
        game.board.tap(r, c)
        main.onBackPressed()
        val dao = db.challengeDao
        until { runBlocking { dao.findByYearAndDay(2022, 1) }!!.commandStack != null }
        assertEquals(3, sudoku.Board.parse(runBlocking { dao.findByYearAndDay(2022, 1) }!!.data).getCell(r, c).number)
        // The last year and day keys make this challenge the last game, the one Resume works from.
        until {
            runBlocking { ScoreRepository.readInt(store, ScoreRepository.lastYearKey, 0) == 2022
                && ScoreRepository.readInt(store, ScoreRepository.lastDayNumberKey, 0) == 1 }
        }
    }

    // J14: "Next" after a won random game goes through the interstitial to a new game.
    @Test
    fun nextAfterAWonRandomGameShowsTheInterstitialAndANewGame() {
        val main = startMain()
        // Waits for the interstitial to be loaded, so the win's Next can show it.
        until { main.interstitialAd != null }
        main.findViewById<View>(R.id.game_random).performClick()
        val game = main.game()
        val first = game.game!!
        assertEquals(9, first.difficulty)
        val solution = first.solution!!
        for (n in 1..9) {
            game.panel.key(n)
            for ((r, c) in game.empties().filter { (r, c) -> solution[r][c] == n }) game.board.tap(r, c)
        }
        assertEquals(app.getString(R.string.well_done), dialog().title())
        dialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick()
        // A new game object, with its solution and a later resume log, marks the second game as
        // fully loaded.
        until { game.game != null && game.game !== first && game.game!!.solution != null && resumed() > resumes }
        resumes = resumed()
        assertEquals(null, main.interstitialAd)
        assertEquals(9, game.game!!.difficulty)
        assertFalse(game.board.isReadOnly)
        val (r, c) = game.empties().first()
        val next = game.game!!.solution!!
        game.panel.key(next[r][c])
        game.board.tap(r, c)
        assertEquals(next[r][c], game.game!!.board.getCell(r, c).number)
        assertFalse(game.game!!.history!!.stack.isEmpty())
    }
}
