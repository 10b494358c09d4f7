/*
 * Drives the app's Activities under Robolectric against the Room database filled from the assets,
 * starting each Activity by its intent. Lists are laid out by hand and tapped. The intent they
 * start is read from the shadow, and results are handed back with receiveResult to check the rows'
 * details. Game tests select cells and press the wide panel's number buttons using the known
 * solution. They then check saved rows, dialogs, the clock in the title, hints and settings read
 * back on resume. The clock moves only as the main looper is idled for a set duration.
 */
package com.selrabex.sudokuchamp

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.preference.PreferenceManager
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.preference.CheckBoxPreference
import androidx.preference.Preference
import androidx.recyclerview.widget.RecyclerView
import app.coroutines.BoardFragment
import app.state.GameState
import com.selrabex.sudokuchamp.data.SudokuRoomDatabase
import com.selrabex.sudokuchamp.db.ChallengeDatabase
import com.selrabex.sudokuchamp.gui.SudokuBoardView
import com.selrabex.sudokuchamp.gui.TitleFormatter
import com.selrabex.sudokuchamp.inputmethod.IMControlPanel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * The Activity screens, each started by its intent on the database filled from the assets: their
 * lists, the game they open and the results they hand back.
 */
@RunWith(RobolectricTestRunner::class)
class ActivityScreensTest {
    /**
     * These are getters, so each use calls getDatabase again rather than holding on to the
     * instance that closeDatabase closes.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val database get() = SudokuRoomDatabase.getDatabase(app)

    /**
     * Runs the main looper's tasks that fall due in the next 50 ms of its clock, so work posted by
     * a click is carried out before the test reads the screen.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    @Before
    fun showAds() {
        // showPromo is static, and opening a list row clears it, so it is set again before each
        // test.
        MainActivity.showPromo = true
    }

    @After
    fun closeDatabase() {
        database.close()
        // Nulls the private static instance field by reflection after closing, so the next test's
        // getDatabase call does not hand back the closed database.
        SudokuRoomDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    /**
     * setup takes the activity through create, start and resume, so it is on screen when returned.
     */
    private fun <T : Activity> start(type: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(type, intent.setClass(app, type)).setup().get()

    /** The rows of the activity's list, laid out. */
    private fun Activity.rows(): List<View> {
        // The list is measured and laid out by hand at 1080 by 8000 px so that the RecyclerView
        // binds its rows as children; the tall height leaves room for every row of these lists.
        val list = findViewById<RecyclerView>(R.id.recycler_view)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 8000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** Taps the view and returns the activity it starts for a result. */
    private fun Activity.open(view: View): Intent {
        view.performClick()
        idle()
        // Robolectric records the started intent instead of starting the activity; reading it
        // takes it off the shadow's queue.
        return shadowOf(this).nextStartedActivityForResult.intent
    }

    private fun latestDialog() = ShadowDialog.getLatestDialog() as AlertDialog

    private fun AlertDialog.message() = findViewById<TextView>(android.R.id.message)!!.text.toString()

    // J15
    @Test
    fun packsOfAFolderOpenTheirPuzzlesAndTheRowTakesTheResult() {
        // Folder 1 is expected to list exactly three packs, and ACTIVITY_LABEL becomes the action
        // bar title.
        val packs = start(PackActivity::class.java, Intent().putExtra("FOLDER_ID", 1L).putExtra("ACTIVITY_LABEL", "Easy"))
        assertEquals("Easy", packs.supportActionBar!!.title)
        assertEquals(listOf("Pack 1", "Pack 2", "Pack 3"), packs.rows().map { it.text(R.id.row_title) })

        val opened = packs.open(packs.rows()[1])
        assertEquals(PuzzleListActivity::class.java.name, opened.component!!.className)
        // The second row opens pack id 2 and passes its title on as the next screen's label.
        assertEquals(2L, opened.getLongExtra("PACK_ID", 0))
        assertEquals("Pack 2", opened.getStringExtra("ACTIVITY_LABEL"))

        // The puzzle list hands back its pack, whose time and solves have grown meanwhile.
        runBlocking { database.packDao.addTimeSolved(2, 65000, 1) }
        val list = Robolectric.buildActivity(PuzzleListActivity::class.java, opened).setup().get()
        val result = shadowOf(list).resultIntent
        // The list's own result code and intent are handed to the pack screen, as the system would
        // do on return.
        shadowOf(packs).receiveResult(opened, shadowOf(list).resultCode, result)
        assertEquals("✓ 1   01:05", packs.rows()[1].text(R.id.row_detail))
    }

    // J16
    @Test
    fun puzzlesOfAPackOpenTheGameAndTheRowTakesTheResult() {
        // The list sets its result as soon as it starts, before any puzzle is played:
        // RESULT_PACK_ID 0 comes back as PACK_INDEX and PACK_ID 1 as PACK_ID.
        val list = start(PuzzleListActivity::class.java,
            Intent().putExtra("PACK_ID", 1L).putExtra("RESULT_PACK_ID", 0).putExtra("ACTIVITY_LABEL", "Pack 1"))
        assertEquals(0, shadowOf(list).resultIntent.getIntExtra("PACK_INDEX", -1))
        assertEquals(1L, shadowOf(list).resultIntent.getLongExtra("PACK_ID", -1))
        val rows = list.rows()
        assertEquals("Puzzle 3", rows[2].text(R.id.row_title))

        val opened = list.open(rows[2])
        assertEquals(GamePlayActivity::class.java.name, opened.component!!.className)
        assertEquals(3L, opened.getLongExtra("sudoku_id", 0))

        // Solved and left, the puzzle comes back solved.
        val game = play(opened)
        // Three seconds of looper time run the game clock, so the solved puzzle's row shows 00:03.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // The solution is entered in every open cell; the game's result code and intent are read
        // only after pause.
        game.get().fill(game.get().game.open())
        game.pause()
        shadowOf(list).receiveResult(opened, shadowOf(game.get()).resultCode, shadowOf(game.get()).resultIntent)
        assertEquals("00:03 ✓", list.rows()[2].text(R.id.row_detail))
    }

    @Test
    fun theListsInterstitialShowsAtMostOnce() {
        val intent = Intent().putExtra("PACK_ID", 1L)
        val first = start(PuzzleListActivity::class.java, intent)
        first.open(first.rows()[0])
        // Opening a row clears showPromo, so the second list loads no interstitial, and the first
        // list's ad is expected to be created but not loaded.
        assertFalse(MainActivity.showPromo)
        // The next list loads none, and the first has shown its own.
        val second = start(PuzzleListActivity::class.java, intent)
        val ad = PuzzleListActivity::class.java.getDeclaredField("interstitialAd").apply { isAccessible = true }
        assertEquals(null, ad.get(second))
        assertFalse((ad.get(first) as com.google.android.gms.ads.InterstitialAd).isLoaded)
    }

    // J18
    @Test
    fun challengeMonthShowsItsSolvedDaysAndPlaysADay() {
        val challenge = start(ChallengeActivity::class.java, Intent())
        // Marking 2 January 2022 solved with state 2 makes January show [1/31]. CalendarDay months
        // count from 0, so from(2022, 0, 1) is January.
        val row = runBlocking { database.challengeDao.findByYearAndDay(2022, 2) }!!
        row.state = 2
        runBlocking { database.challengeDao.updateChallenge(row) }
        challenge.calendarView.currentDate = com.prolificinteractive.materialcalendarview.CalendarDay.from(2022, 0, 1)
        idle()
        assertEquals("[1/31]", challenge.findViewById<TextView>(R.id.text_solved).text.toString())

        // from(2021, 2, 5) is 5 March 2021: 31 + 28 + 5 gives day 64 of the year, the DAY_NUMBER
        // checked below.
        challenge.calendarView.selectedDate = com.prolificinteractive.materialcalendarview.CalendarDay.from(2021, 2, 5)
        val opened = challenge.open(challenge.findViewById(R.id.btn_challenge_play))
        assertEquals(2021, opened.getIntExtra("YEAR", 0))
        assertEquals(64, opened.getIntExtra("DAY_NUMBER", 0))
        // A day with no challenge gets a new one, played and stored.
        val game = Robolectric.buildActivity(GamePlayActivity::class.java, opened).setup().pause().get()
        val stored = runBlocking { database.challengeDao.findByYearAndDay(2021, 64) }!!
        assertEquals(81, stored.solution.length)
        assertEquals(2021, PreferenceManager.getDefaultSharedPreferences(game).getInt("LAST_PLAYED_YEAR", 0))
    }

    @Test
    fun challengesAfter2021ShowTheNoChallengeDialog() {
        val challenge = start(ChallengeActivity::class.java, Intent())
        // 2 January 2022 falls after 2021, so the play button starts nothing and shows a dialog
        // instead.
        challenge.calendarView.selectedDate = com.prolificinteractive.materialcalendarview.CalendarDay.from(2022, 0, 2)
        challenge.findViewById<View>(R.id.btn_challenge_play).performClick()
        assertEquals(null, shadowOf(challenge).nextStartedActivity)
        assertTrue(latestDialog().isShowing)
    }

    @Test
    fun backFromANotificationOpensTheMainScreen() {
        // With fromNotification set, back starts MainActivity and also finishes the challenge
        // screen.
        val challenge = start(ChallengeActivity::class.java, Intent().putExtra("fromNotification", true))
        challenge.onBackPressed()
        assertEquals(MainActivity::class.java.name, shadowOf(challenge).nextStartedActivity.component!!.className)
        assertTrue(challenge.isFinishing)
    }

    /**
     * Reads the activity's private game field by reflection, so tests can check its board,
     * solution and hints directly.
     */
    private val GamePlayActivity.game
        get() = GamePlayActivity::class.java.getDeclaredField("game").apply { isAccessible = true }.get(this) as GameState

    private val GamePlayActivity.panels get() = findViewById<IMControlPanel>(R.id.input_methods)

    /** The game screen in cell-first mode (SELECTION_MODE 1, the wide panel). */
    private fun play(extras: Intent) = Robolectric.buildActivity(GamePlayActivity::class.java,
        extras.setClass(app, GamePlayActivity::class.java)).also {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("SELECTION_MODE", 1).commit()
    }.setup()

    /** Selects each cell on the board and presses its solution's number on the wide panel. */
    private fun GamePlayActivity.fill(cells: List<sudoku.Cell>) = cells.forEach {
        findViewById<SudokuBoardView>(R.id.sudoku_board).selectCell(it.row, it.column)
        // numberButtons is indexed from 0, so number n is button n - 1; the cell is selected first
        // because this panel is cell-first.
        panels.getInputMethod(1).binding.numberButtons[game.solution!![it.row][it.column] - 1].performClick()
    }

    private fun GameState.open() = board.cells.flatten().filter { it.editable && it.number == 0 }

    // J17
    @Test
    fun gamePlaysThePuzzleSavesItAndShowsTheWin() {
        val controller = play(Intent().putExtra("sudoku_id", 211L))
        val activity = controller.get()
        val game = activity.game
        assertEquals(211L, game.id)
        assertTrue(activity.panels.getInputMethod(1).isActive)
        assertEquals("00:00", activity.title.toString())
        // Two seconds of looper time move the title clock from 00:00 to 00:02.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals("00:02", activity.title.toString())

        // Leaving saves the entries and the time, and remembers the puzzle.
        activity.fill(game.open().take(1))
        // Pausing saves the board text and the time, which formats as 00:02, and stores 211 as
        // LAST_PLAYED_SUDOKU.
        controller.pause()
        val saved = runBlocking { database.sudokuDao.findPuzzle(211) }!!
        assertEquals(game.board.serialize(), saved.data)
        assertEquals("00:02", TitleFormatter.format(saved.time.toLong()))
        assertEquals(211L, PreferenceManager.getDefaultSharedPreferences(app).getLong("LAST_PLAYED_SUDOKU", 0))
        // The game is resumed before the winning entries so that it is active again.
        controller.resume()

        // The right board wins: the dialog, the solve counted in the pack, the interstitial.
        activity.fill(game.open())
        val dialog = latestDialog()
        assertEquals(app.getString(R.string.congrats, "00:02"), dialog.message())
        // Puzzle 211 counts toward pack 8, whose solved count is expected to reach 1 as the win
        // dialog shows.
        assertEquals(1, ChallengeDatabase(app).getPack(8).solved)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun aFullBoardWithAWrongNumberShowsTheErrorDialog() {
        val activity = play(Intent().putExtra("sudoku_id", 211L)).get()
        val open = activity.game.open()
        activity.fill(open.dropLast(1))
        val last = open.last()
        activity.findViewById<SudokuBoardView>(R.id.sudoku_board).selectCell(last.row, last.column)
        // % 9 + 1 picks a digit other than the solution's, so the full board is wrong in exactly
        // this cell.
        val wrong = activity.game.solution!![last.row][last.column] % 9 + 1
        activity.panels.getInputMethod(1).binding.numberButtons[wrong - 1].performClick()
        assertEquals(app.getString(R.string.solution_error), latestDialog().message())
        // After the error dialog the board stays editable, so the wrong number can still be
        // changed.
        assertFalse(activity.findViewById<SudokuBoardView>(R.id.sudoku_board).isReadOnly)
    }

    @Test
    fun selectionModeZeroPlaysOnTheNumpad() {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("SELECTION_MODE", 0).commit()
        val activity = Robolectric.buildActivity(GamePlayActivity::class.java,
            Intent(app, GamePlayActivity::class.java).putExtra("sudoku_id", 211L)).setup().get()
        assertTrue(activity.panels.getInputMethod(0).isActive)
        assertFalse(activity.panels.getInputMethod(1).isActive)
    }

    @Test
    fun randomTableExtrasPlayTheFoldersPuzzleAndResumeIt() {
        val controller = play(Intent().putExtra("is_sudoku_random_game", true)
            .putExtra("is_sudoku_random_game_table_name", "scn_random_medium_game_table"))
        val game = controller.get().game
        // The medium random table's extras open puzzle row 336.
        assertEquals(336L, game.id)
        controller.get().fill(game.open().take(2))
        // The activity is paused, stopped and destroyed; it must leave the resume flag and the
        // table name in the default preferences, and the resumed game must show the same board.
        controller.pause().stop().destroy()
        val prefs = PreferenceManager.getDefaultSharedPreferences(app)
        assertTrue(prefs.getBoolean("resume_sudoku_random_game", false))
        assertEquals("scn_random_medium_game_table", prefs.getString("is_sudoku_random_game_table_name", null))

        val resumed = play(Intent().putExtra("resume_sudoku_random_game", true)
            .putExtra("is_sudoku_random_game_table_name", "scn_random_medium_game_table")).get().game
        assertEquals(game.board.serialize(), resumed.board.serialize())
    }

    @Test
    fun aHintWithNoneLeftComesFromTheRewardedVideo() {
        val row = runBlocking { database.sudokuDao.findPuzzle(212) }!!
        row.lastPlayed = 0
        runBlocking { database.sudokuDao.update(row) }
        // With lastPlayed reset to 0, the game opens with no hints and the counter reads Ad;
        // confirming the dialog after the hint button brings the count to 1.
        val activity = play(Intent().putExtra("sudoku_id", 212L)).get()
        val panel = activity.panels.getInputMethod(1).binding
        assertEquals("Ad", panel.hintCountView.text.toString())
        panel.hintButton.performClick()
        latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals("1", panel.hintCountView.text.toString())

        // The hint fills the selected cell from the solution.
        val cell = activity.game.open().first()
        activity.findViewById<SudokuBoardView>(R.id.sudoku_board).selectCell(cell.row, cell.column)
        panel.hintButton.performClick()
        assertEquals(activity.game.solution!![cell.row][cell.column], cell.number)
        // None is left: the next video is loaded and offered.
        assertEquals(0, activity.game.hintCount)
        assertEquals("Ad", panel.hintCountView.text.toString())
    }

    @Test
    fun resetFromTheMenuClearsTheEntriesAndTheClock() {
        val controller = play(Intent().putExtra("sudoku_id", 211L))
        val activity = controller.get()
        activity.fill(activity.game.open().take(3))
        // Five seconds pass after three entries; the reset must reopen those three cells and add
        // those 5 s to pack 8's total time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        val open = activity.game.open().size
        shadowOf(activity).clickMenuItem(R.id.action_reset)
        latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(open + 3, activity.game.open().size)
        // The clock starts again: under two seconds after the reset.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals("00:01", activity.title.toString())
        // The unsolved game's time went to its pack.
        assertEquals("00:05", TitleFormatter.format(ChallengeDatabase(app).getPack(8).totalTime))
    }

    @Test
    fun aRecreatedGameScreenKeepsTheMoves() {
        val controller = play(Intent().putExtra("sudoku_id", 211L))
        controller.get().fill(controller.get().game.open().take(2))
        val board = controller.get().game.board.serialize()
        // recreate rebuilds the activity from its saved state, so the board must match and the new
        // result intent must still carry sudoku_id 211.
        controller.recreate()
        assertEquals(board, controller.get().game.board.serialize())
        assertEquals(211L, shadowOf(controller.get()).resultIntent.getLongExtra("sudoku_id", 0))
    }

    /** The settings screen (SettingsActivity) that the game menu opens. */
    private fun GamePlayActivity.openSettings(): BoardFragment {
        // The menu item's intent is only recorded, so the settings activity is built from it by
        // hand and its single fragment is returned.
        shadowOf(this).clickMenuItem(R.id.action_settings)
        val opened = shadowOf(this).nextStartedActivityForResult.intent
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, opened).setup().get()
        idle()
        return settings.supportFragmentManager.fragments.single() as BoardFragment
    }

    // J19
    @Test
    fun settingsFromTheGameMenuAreReadBackOnResume() {
        val controller = play(Intent().putExtra("sudoku_id", 1L))
        val activity = controller.get()
        val screen = activity.openSettings()
        // Clicking the checkbox turns show_time off in the default preferences, which were true
        // before.
        screen.findPreference<CheckBoxPreference>("show_time")!!.performClick()
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("show_time", true))
        // The settings screen also stores the box in the app's settings store: let that write end.
        val store = MainActivity.settingsStore(app)
        until { runBlocking { store.data.first()[booleanPreferencesKey("show_time")] } == false }
        controller.pause().resume()
        // With show_time off, after pause and resume the title shows the app name instead of the
        // clock.
        assertEquals(app.getString(R.string.app_name), activity.title.toString())
    }

    // J19, J17: the input mode chosen on the settings screen picks the game's panel on its return.
    @Test
    fun theInputModeChosenInSettingsPicksTheGamesPanel() {
        // Puzzle 216 is played in cell-first mode, so panel 1 starts out active.
        val controller = play(Intent().putExtra("sudoku_id", 216L))
        val activity = controller.get()
        val screen = activity.openSettings()
        val prefs = PreferenceManager.getDefaultSharedPreferences(app)
        // Number first (the compact panel, 0), then cell first again (the wide panel, 1).
        for (mode in listOf(0, 1)) {
            // The dialog shows once the stored mode is read.
            val shown = ShadowDialog.getLatestDialog()
            screen.findPreference<Preference>("preference_key_selection_mode")!!.performClick()
            until { ShadowDialog.getLatestDialog() !== shown }
            // The dialog's list item at index mode is picked, and that index is the SELECTION_MODE
            // stored.
            latestDialog().listView.performItemClick(null, mode, mode.toLong())
            until { prefs.getInt("SELECTION_MODE", -1) == mode }
            // Pause and resume make the game read the stored mode again, so only that mode's panel
            // is active.
            controller.pause().resume()
            assertTrue(activity.panels.getInputMethod(mode).isActive)
            assertFalse(activity.panels.getInputMethod(1 - mode).isActive)
        }
    }
}
