/*
 * Drives the daily challenge screen and the month generator under Robolectric, on the Room
 * database built from the app's assets. Every test starts and ends by closing the database
 * singleton and clearing its static field, so no test reuses an instance from another. Screen
 * tests open MainActivity, click Challenge on its main screen and take the ChallengeFragment from
 * the nav host's primary navigation fragment, then read its solved counter and calendar decorator.
 * All waits go through until, which advances the main looper in 50 ms steps so database work can
 * land.
 */
package com.selrabex.sudokuchamp

import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.navigation.fragment.NavHostFragment
import app.sudoku.jobs.DailySudokuGenerator
import app.sudoku.jobs.DailyViewModel
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.selrabex.sudokuchamp.data.SudokuRoomDatabase
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import y4.SudokuPuzzle
import java.util.Calendar

/** The daily challenge under MainActivity (J7), on the database the app fills from its assets. */
@RunWith(RobolectricTestRunner::class)
class ChallengeScreenTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * A getter, not a stored value: each use calls getDatabase again, so after freshDatabase
     * empties the field the dao comes from whatever instance exists at that moment.
     */
    private val dao get() = SudokuRoomDatabase.getDatabase(app).challengeDao

    /**
     * Runs before and after each test and tolerates an empty field, since the cast to a nullable
     * type and the safe call skip close when no instance exists yet.
     */
    @Before
    @After
    fun freshDatabase() {
        val instance = SudokuRoomDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }
        (instance.get(null) as SudokuRoomDatabase?)?.close()
        instance.set(null, null)
    }

    /** The challenge screen, opened by the main screen's Challenge button. */
    private fun openChallenge(): Pair<MainActivity, ChallengeFragment> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        until { activity.navController.currentDestination?.id == R.id.mainFragment }
        activity.findViewById<View>(R.id.game_challenge).performClick()
        until { activity.navController.currentDestination?.id == R.id.daily_challenge }
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The destination id can change before the fragment's view exists; waiting for the view
        // keeps binding non-null for the callers.
        until { host.childFragmentManager.primaryNavigationFragment?.view != null }
        return activity to host.childFragmentManager.primaryNavigationFragment as ChallengeFragment
    }

    private fun ChallengeFragment.countText() = binding!!.textSolved.text.toString()

    /** The day cell of [day] in the calendar's pages. */
    private fun View.dayView(day: CalendarDay): View? = when {
        // Depth-first search: a CheckedTextView matches when its getDate, looked up by reflection
        // on its runtime class, equals day; groups are searched child by child, the first match
        // wins, and null comes back if none matches.
        this is CheckedTextView && javaClass.getMethod("getDate").apply { isAccessible = true }.invoke(this) == day -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).dayView(day) }
        else -> null
    }

    /**
     * Calendar months count from zero, so CalendarDay(2022, 1, 1) is the first of February and
     * gives 32; February 2022 then spans days 32 to 59.
     */
    private fun dayOfYear(day: CalendarDay) = day.calendar.get(Calendar.DAY_OF_YEAR)

    @Test
    fun challengeShowsThisMonthsCountAndPlayOpensTheSelectedDay() {
        // The random game's slot (year 2001) is no challenge and does not move the calendar's start.
        runBlocking { dao.insertChallenge(SudokuPuzzle(null, 9, 0, 0, 0, 0, "0".repeat(81), null, null, 2001, 35, null)) }
        val (activity, fragment) = openChallenge()
        val today = CalendarDay.today()
        val days = today.calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        // This month has no stored challenges: they are made, stored and counted.
        until { fragment.countText() == "[0/$days]" }
        val calendar = fragment.binding!!.calendarView
        assertEquals(CalendarDay(2022, 0, 1), calendar.minimumDate)
        assertEquals(CalendarDay(today.year, today.month, days), calendar.maximumDate)

        val third = CalendarDay(today.year, today.month, 3)
        calendar.dayView(third)!!.performClick()
        fragment.binding!!.button.performClick()
        until { activity.navController.currentDestination?.id == R.id.gamePlayFragment }
        val args = activity.navController.currentBackStackEntry!!.arguments!!
        // Play must open the game with the selected day as a day of the year, not as a random game
        // or a resume, and with id -1.
        assertEquals(listOf(today.year, dayOfYear(third), false, false, -1),
            listOf(args.getInt("year"), args.getInt("dayNumber"), args.getBoolean("randomGame"),
                args.getBoolean("resumeRandomGame"), args.getInt("id")))
        val stored = runBlocking { dao.findByYearAndDay(today.year, dayOfYear(third)) }!!
        assertEquals(listOf(4, 0), listOf(stored.folderId, stored.state))

        // The game screen saves the day when it is left; then the day is solved: back on the
        // calendar it counts and is marked.
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        until { (host.childFragmentManager.primaryNavigationFragment as GamePlayFragment).game != null }
        activity.onBackPressedDispatcher.onBackPressed()
        until { activity.navController.currentDestination?.id == R.id.daily_challenge && fragment.view != null }
        // A non-null command stack is the sign that the save made on leaving the game has reached
        // the row.
        until { runBlocking { dao.findByYearAndDay(today.year, dayOfYear(third)) }!!.commandStack != null }
        // The day is marked solved straight in the table; the counter then reaches 1 without any
        // navigation, so the shown screen picks up the change.
        stored.state = 2
        runBlocking { dao.updateChallenge(stored) }
        until { fragment.countText() == "[1/$days]" }
        assertTrue(fragment.eventDecorator!!.shouldDecorate(third))
        assertEquals(R.id.daily_challenge, activity.navController.currentDestination?.id)
    }

    @Test
    fun aMonthWithoutChallengesIsMadeOnceAndNotAgain() {
        val viewModel = DailyViewModel(app)
        val february = CalendarDay(2022, 1, 1)
        val generator = DailySudokuGenerator(february, 2022, viewModel)
        // Two runs at once, as when the empty month arrives twice, then one more later.
        runBlocking {
            launch { generator.invoke(this) }
            launch { generator.invoke(this) }
        }
        val rows = (32..59).map { runBlocking { dao.findByYearAndDay(2022, it) }!! }
        runBlocking { generator.invoke(this) }
        // A raw COUNT over the table, since findByYearAndDay returns a single row and would not
        // show duplicates.
        val count = SudokuRoomDatabase.getDatabase(app).openHelper.readableDatabase
            .query("SELECT COUNT(*) FROM sudoku_challenge WHERE year = 2022 AND day_number BETWEEN 32 AND 59")
            .use { it.moveToFirst(); it.getInt(0) }
        assertEquals(28, count)
        assertEquals(rows.map { it.data }, (32..59).map { runBlocking { dao.findByYearAndDay(2022, it) }!!.data })
        for (row in rows) {
            assertEquals(listOf(4, 0), listOf(row.folderId, row.state))
            // The givens agree with the stored solution.
            assertTrue(row.data.indices.all { row.data[it] == '0' || row.data[it] == row.solution[it] })
        }
    }

    @Test
    fun theCountAndTheMarksTakeOnlySolvedDays() {
        // January 2022 ships 14 challenges; days 2 and 4 are solved, day 5 is in progress.
        runBlocking {
            // Day 5 gets state 1, so it must appear in neither the count nor the marks.
            for ((day, state) in listOf(2 to 2, 4 to 2, 5 to 1)) {
                val row = dao.findByYearAndDay(2022, day)!!
                row.state = state
                dao.updateChallenge(row)
            }
        }
        val (_, fragment) = openChallenge()
        // Moves the calendar to January 2022, the month whose shipped rows are counted.
        fragment.binding!!.calendarView.setCurrentDate(CalendarDay(2022, 0, 1))
        // The total is the month's stored challenges, 14, not its 31 days; the solved part is only
        // the two rows with state 2.
        until { fragment.countText() == "[2/14]" }
        val marked = (1..31).filter { fragment.eventDecorator!!.shouldDecorate(CalendarDay(2022, 0, it)) }
        assertEquals(listOf(2, 4), marked)
    }
}
