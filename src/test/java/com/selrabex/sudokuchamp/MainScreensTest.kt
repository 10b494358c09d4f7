/*
 * Runs MainActivity's user-facing jobs under Robolectric: the launch from SplashActivity, themes,
 * consent and ads, the difficulty and pack lists, Resume for puzzles and challenges, random games,
 * the drawer's entries, sign-in for leaderboards, the exit promo and the settings screen. Before
 * each test the settings store is emptied and the static themeIndex and showPromo are put back, so
 * values a test writes before startMain decide what the main screen offers. Tests act through
 * clicks and menu actions, then check where control went through gameArgs, which reads the game
 * destination's arguments in a fixed order, or through the intents Robolectric recorded as
 * started.
 */
package com.selrabex.sudokuchamp

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.util.TypedValue
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.CheckBoxPreference
import androidx.preference.Preference
import app.coroutines.BoardFragment
import androidx.recyclerview.widget.RecyclerView
import app.sudoku.jobs.DailyViewModel
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.games.AchievementsClient
import com.google.android.gms.games.LeaderboardsClient
import com.google.android.material.button.MaterialButton
import com.selrabex.sudokuchamp.data.SudokuRoomDatabase
import com.selrabex.sudokuchamp.gui.SudokuBoardView
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import prefs.ScoreRepository
import java.time.Duration

/**
 * The jobs under MainActivity, started the way a user starts them: the launcher or the main screen,
 * taps on its views, the real navigation graph, the database filled from the assets.
 */
@RunWith(RobolectricTestRunner::class)
class MainScreensTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val store get() = MainActivity.settingsStore(app)

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    @Before
    fun clearStore() {
        runBlocking { store.edit { it.clear() } }
        // A static that a later test sets to 7; resetting it keeps that value from reaching other
        // tests' activities.
        MainActivity.themeIndex = 0
        MainActivity.showPromo = true
    }

    /** MainActivity on its main screen. */
    private fun startMain(intent: Intent? = null): MainActivity {
        // A null intent lets Robolectric build a default one; passing the splash screen's recorded
        // intent replays a real launch.
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        until { activity.navController.currentDestination?.id == R.id.mainFragment }
        return activity
    }

    private fun MainActivity.current(): Fragment =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!

    private fun MainActivity.tap(id: Int) {
        findViewById<View>(id).performClick()
        idle()
    }

    /** The rows the list of the current screen shows, once it has [count] or more. */
    private fun MainActivity.rows(atLeast: Int = 1): List<View> {
        // Lays the list out at 1080 by 4000 on each try, tall enough for several rows, since a
        // RecyclerView adds rows only during layout.
        val list = current().requireView().findViewById<RecyclerView>(R.id.list)
        until {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 4000)
            list.childCount >= atLeast
        }
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Order: year, randomGame, resumeRandomGame, dayNumber, id. For example [0, false, false, 0,
     * 1] opens puzzle 1, and [2022, false, false, 3, -1] the challenge of day 3 of 2022.
     */
    private fun MainActivity.gameArgs(): List<Any> {
        until { navController.currentDestination?.id == R.id.gamePlayFragment }
        val args = navController.currentBackStackEntry!!.arguments!!
        return listOf(args.getInt("year"), args.getBoolean("randomGame"), args.getBoolean("resumeRandomGame"),
            args.getInt("dayNumber"), args.getInt("id"))
    }

    /**
     * The store's first emission, giving the value under key or null when it is unset.
     */
    private fun <T> read(key: Preferences.Key<T>): T? = runBlocking { store.data.first()[key] }

    /**
     * Resolves colorPrimary through the activity's own theme, so it shows which style the activity
     * ended up with.
     */
    private fun colorPrimary(activity: Activity): Int {
        val value = TypedValue()
        activity.theme.resolveAttribute(com.google.android.material.R.attr.colorPrimary, value, true)
        return value.data
    }

    /**
     * A fresh theme carrying only style, giving the expected color to compare with.
     */
    private fun colorPrimaryOf(style: Int): Int {
        val value = TypedValue()
        app.resources.newTheme().apply { applyStyle(style, true) }
            .resolveAttribute(com.google.android.material.R.attr.colorPrimary, value, true)
        return value.data
    }

    private fun latestDialog() = ShadowDialog.getLatestDialog() as AlertDialog

    // J1
    @Test
    fun launcherAppliesTheStoredThemeAndShowsTheMainScreen() {
        // Theme 2 must come out as the cream style checked below.
        runBlocking { ScoreRepository.writeInt(store, ScoreRepository.themeKey, 2) }
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The splash screen finishes once it has started the next activity; the recorded intent
        // must name MainActivity.
        until { splash.isFinishing }
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)

        val main = startMain(next)
        assertTrue(app is MyApplication)
        assertEquals(colorPrimaryOf(R.style.AppThemeCream), colorPrimary(main))
        // A given on the board shown on the main screen proves that a puzzle was loaded there.
        assertEquals(7, main.findViewById<SudokuBoardView>(R.id.sudoku_board).cells!!.getCell(0, 2).number)
        // The sudoku table has rows, so the database was filled on first open.
        SudokuRoomDatabase.getDatabase(app).openHelper.readableDatabase.query("SELECT COUNT(*) FROM sudoku").use {
            it.moveToFirst()
            assertTrue(it.getInt(0) > 0)
        }
    }

    @Test
    fun aThemeIndexOutsideZeroToThreeKeepsTheManifestTheme() {
        // 7 is outside the range the activity maps to a style, so the manifest's AppTheme stays.
        MainActivity.themeIndex = 7
        assertEquals(colorPrimaryOf(R.style.AppTheme), colorPrimary(startMain()))
    }

    // J14, consent
    @Test
    fun consentLetsTheAdsStart() {
        val main = startMain()
        // With consent given, the ads were set up and analytics created during startup.
        assertTrue(main.adsInitialized.get())
        assertNotNull(main.analytics)
    }

    // J2
    @Test
    fun difficultyButtonOpensThePacksOfItsFolder() {
        val main = startMain()
        main.tap(R.id.game_very_hard)
        assertEquals(R.id.packFragment, main.navController.currentDestination!!.id)
        // The toolbar title is the folder's name.
        assertEquals(app.getString(R.string.difficulty_very_hard), main.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).title)
        val rows = main.rows()
        assertEquals("Pack 1", rows[0].text(R.id.row_title))
        // A pack with nothing solved shows zero solved and a zero time.
        assertEquals("✓ 0   00:00", rows[0].text(R.id.row_detail))
    }

    // J3
    @Test
    fun packOpensItsPuzzlesAndAPuzzleOpensTheGameAfterThePromo() {
        val main = startMain()
        // The interstitial must be loaded before the puzzle is picked, since opening the puzzle
        // consumes the ad.
        until { main.interstitialAd != null }
        main.tap(R.id.game_easy)
        main.rows()[0].performClick()
        idle()
        assertEquals(R.id.puzzleListFragment, main.navController.currentDestination!!.id)
        assertEquals("Pack 1", main.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).title)
        val rows = main.rows()
        assertEquals("Puzzle 1", rows[0].text(R.id.row_title))
        rows[0].performClick()
        idle()
        // Opening the puzzle showed the interstitial as the promo, leaving no ad and turning
        // showPromo off.
        assertNull(main.interstitialAd)
        assertFalse(MainActivity.showPromo)
        // A plain puzzle: no year or day, not random, not a resume, id 1.
        assertEquals(listOf(0, false, false, 0, 1), main.gameArgs())
    }

    // J6, nothing left unfinished
    @Test
    fun resumeIsHiddenWithoutAnUnfinishedGame() {
        val main = startMain()
        idle()
        // With the store empty there is no last game, so Resume stays hidden.
        assertEquals(View.GONE, main.findViewById<MaterialButton>(R.id.game_resume).visibility)
    }

    // J6
    @Test
    fun resumeOpensTheUnfinishedPuzzle() {
        // A stored last puzzle id is enough to make Resume visible.
        runBlocking { ScoreRepository.writeLong(store, ScoreRepository.lastPuzzleIdKey, 12L) }
        val main = startMain()
        val resume = main.findViewById<MaterialButton>(R.id.game_resume)
        until { resume.visibility == View.VISIBLE }
        main.tap(R.id.game_resume)
        // Resume opens puzzle 12 with resumeRandomGame set.
        assertEquals(listOf(0, false, true, 0, 12), main.gameArgs())
    }

    // J6, a challenge
    @Test
    fun resumingAChallengeAsksResumeOrNew() {
        runBlocking {
            // A stored last year and day mark a challenge as the last game; Resume then asks
            // before opening it.
            ScoreRepository.writeInt(store, ScoreRepository.lastYearKey, 2022)
            ScoreRepository.writeInt(store, ScoreRepository.lastDayNumberKey, 3)
        }
        val main = startMain()
        until { main.findViewById<View>(R.id.game_resume).visibility == View.VISIBLE }
        main.tap(R.id.game_resume)
        until { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals("Puzzle in progress", latestDialog().findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        // The neutral button resumes; the arguments then name day 3 of 2022 with id -1.
        latestDialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick()
        assertEquals(listOf(2022, false, false, 3, -1), main.gameArgs())
    }

    @Test
    fun aNewStartOfAChallengeClearsItsProgress() {
        val dao = SudokuRoomDatabase.getDatabase(app).challengeDao
        val day = runBlocking { dao.findByYearAndDay(2022, 4) }!!
        // Progress stored for day 4, which a new start must wipe.
        day.time = 5000
        runBlocking { dao.updateChallenge(day) }
        runBlocking {
            ScoreRepository.writeInt(store, ScoreRepository.lastYearKey, 2022)
            ScoreRepository.writeInt(store, ScoreRepository.lastDayNumberKey, 4)
        }
        val main = startMain()
        until { main.findViewById<View>(R.id.game_resume).visibility == View.VISIBLE }
        main.tap(R.id.game_resume)
        until { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The negative button starts the day anew, and its stored time goes back to 0.
        latestDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        assertEquals(listOf(2022, false, false, 4, -1), main.gameArgs())
        assertEquals(0, runBlocking { dao.findByYearAndDay(2022, 4) }!!.time)
    }

    // J8
    @Test
    fun randomMakesAGameAndTheDrawerOpensTheFirstUnsolvedRandomPuzzle() {
        val main = startMain()
        main.tap(R.id.game_random)
        // Random opens the game on the fixed random slot's year and day, with no id; the row made
        // there has folder 9 and a full 81-cell board.
        assertEquals(listOf(DailyViewModel.RANDOM_YEAR, false, false, DailyViewModel.RANDOM_DAY, -1), main.gameArgs())
        val game = runBlocking {
            SudokuRoomDatabase.getDatabase(app).challengeDao.findByYearAndDay(DailyViewModel.RANDOM_YEAR, DailyViewModel.RANDOM_DAY)
        }!!
        assertEquals(9, game.folderId)
        assertEquals(81, game.data.length)

        // Back to the main screen, keeping it on the stack, before using the drawer.
        main.navController.popBackStack(R.id.mainFragment, false)
        idle()
        // The drawer's medium random entry opens the first unsolved puzzle of folder 7, with
        // randomGame set.
        main.binding.navigationView.menu.performIdentifierAction(R.id.menu_random_medium, 0)
        val first = runBlocking { SudokuRoomDatabase.getDatabase(app).sudokuDao.findFirstUnsolved(7) }!!
        assertEquals(listOf(0, true, false, 0, first.id), main.gameArgs())
    }

    // J10
    @Test
    fun themeDialogShowsTheStoredThemeAndStoresTheChoice() {
        // Theme 1 must show as the blue radio button being checked.
        runBlocking { ScoreRepository.writeInt(store, ScoreRepository.themeKey, 1) }
        val main = startMain()
        main.binding.navigationView.menu.performIdentifierAction(R.id.menu_theme, 0)
        until { main.navController.currentDestination?.id == R.id.themeDialog }
        val group = latestDialog().findViewById<RadioButton>(R.id.radioBlue)!!.parent as RadioGroup
        assertEquals(R.id.radioBlue, group.checkedRadioButtonId)
        // Choosing dark stores theme 3.
        group.findViewById<RadioButton>(R.id.radioDark).performClick()
        until { read(ScoreRepository.themeKey) == 3 }
    }

    // J11
    @Test
    fun shareRateAndFollowStartTheirIntents() {
        val main = startMain()
        val menu = main.binding.navigationView.menu
        // Share sends an ACTION_SEND intent, rate targets the Play Store package, and follow opens
        // a link on Instagram's host.
        menu.performIdentifierAction(R.id.menu_share, 0)
        assertEquals(Intent.ACTION_SEND, shadowOf(main).nextStartedActivity.action)
        menu.performIdentifierAction(R.id.menu_rate, 0)
        assertEquals("com.android.vending", shadowOf(main).nextStartedActivity.`package`)
        menu.performIdentifierAction(R.id.menu_follow_me, 0)
        assertEquals("www.instagram.com", shadowOf(main).nextStartedActivity.data!!.host)
    }

    // J12
    @Test
    fun leaderboardsSignInFirstAndAchievementsOpenOnceSignedIn() {
        val main = startMain()
        val toolbar = main.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)
        // Without a signed-in account the leaderboards entry starts the sign-in flow first and
        // marks the request pending.
        toolbar.menu.performIdentifierAction(R.id.menu_leaderboards, 0)
        assertTrue(main.pendingSignIn)
        val signIn = shadowOf(main).nextStartedActivityForResult
        assertEquals(GoogleSignIn.ACTION_SIGN_IN, signIn.intent.action)
        // A successful sign-in result lets the pending request go on to show the leaderboards and
        // clears the flag.
        shadowOf(main).receiveResult(signIn.intent, Activity.RESULT_OK, Intent())
        idle()
        assertEquals(LeaderboardsClient.ACTION_SHOW_LEADERBOARDS, shadowOf(main).nextStartedActivity.action)
        assertFalse(main.pendingSignIn)

        // Once signed in, achievements open directly, started for a result.
        toolbar.menu.performIdentifierAction(R.id.menu_achievements, 0)
        idle()
        assertEquals(AchievementsClient.ACTION_SHOW_ACHIEVEMENTS, shadowOf(main).nextStartedActivityForResult.intent.action)
    }

    // J13
    @Test
    fun backOnTheMainScreenAsksAndExitLeaves() {
        val main = startMain()
        // Back on the main screen shows an exit promo instead of leaving; with the counter unset
        // it is the first message.
        main.onBackPressed()
        until { ShadowDialog.getLatestDialog()?.isShowing == true }
        val message = latestDialog().findViewById<TextView>(android.R.id.message)!!.text.toString()
        assertTrue(message, message.startsWith(app.getString(R.string.pro_msg_1)))
        // The positive button finishes the activity.
        latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(main.isFinishing)
    }

    @Test
    fun theBackKeyOnThePromoLeavesAndTheNextPromoFollowsOnAfterTheLast() {
        // With the counter at 3 the fourth message is shown.
        runBlocking { ScoreRepository.writeInt(store, ScoreRepository.exitDialogCountKey, 3) }
        val main = startMain()
        main.onBackPressed()
        until { ShadowDialog.getLatestDialog()?.isShowing == true }
        val promo = latestDialog()
        assertTrue(promo.findViewById<TextView>(android.R.id.message)!!.text.startsWith(app.getString(R.string.pro_msg_4)))
        // A back key on the dialog itself also leaves.
        promo.dispatchKeyEvent(android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK))
        assertTrue(main.isFinishing)

        val next = startMain()
        next.onBackPressed()
        // Waits for a newly shown dialog, not the one from the first activity.
        until { ShadowDialog.getLatestDialog() !== promo }
        // After the fourth message the promo comes round to the first again.
        assertTrue(latestDialog().findViewById<TextView>(android.R.id.message)!!.text.startsWith(app.getString(R.string.pro_msg_1)))
    }

    private fun MainActivity.openSettings(): BoardFragment {
        // The settings destination hosts the BoardFragment as its first child, found once the
        // child manager has one.
        binding.navigationView.menu.performIdentifierAction(R.id.menu_settings, 0)
        until { navController.currentDestination?.id == R.id.settingsFragment && current().childFragmentManager.fragments.isNotEmpty() }
        return current().childFragmentManager.fragments[0] as BoardFragment
    }

    // J9
    @Test
    fun settingsStoreTheCheckBoxesAndTheSelectionMode() {
        val main = startMain()
        var settings = main.openSettings()
        val showTime = settings.findPreference<CheckBoxPreference>("show_time")!!
        idle()
        // The opposite of the shown state, so the click is a real change whatever was stored.
        val wanted = !showTime.isChecked
        showTime.performClick()
        until { read(booleanPreferencesKey("show_time")) == wanted }
        settings.findPreference<Preference>("preference_key_selection_mode")!!.performClick()
        until { ShadowDialog.getLatestDialog()?.isShowing == true }
        // Picks row 1 of the mode list; it is stored as mode 1 and the summary switches to the
        // matching text.
        latestDialog().listView.performItemClick(null, 1, 1)
        val mode = settings.findPreference<Preference>("preference_key_selection_mode")!!
        until { mode.summary == app.getString(R.string.selection_mode_summary_c_f) }
        assertEquals(1, read(ScoreRepository.selectedMode))
        // The privacy entry opens a view intent.
        settings.findPreference<Preference>("privacy_key")!!.performClick()
        assertEquals(Intent.ACTION_VIEW, shadowOf(main).nextStartedActivity.action)
        // Leaving and reopening settings builds the preferences again, which must now show the
        // stored value.
        main.navController.popBackStack()
        settings = main.openSettings()
        val again = settings.findPreference<CheckBoxPreference>("show_time")!!
        until { again.isChecked == wanted }
    }

    @Test
    fun aStoredSelectionModePicksItsSummary() {
        // A stored mode 0 selects the other summary text when settings open.
        runBlocking { ScoreRepository.writeInt(store, ScoreRepository.selectedMode, 0) }
        val settings = startMain().openSettings()
        val mode = settings.findPreference<Preference>("preference_key_selection_mode")!!
        until { mode.summary == app.getString(R.string.selection_mode_summary_n_f) }
    }
}
