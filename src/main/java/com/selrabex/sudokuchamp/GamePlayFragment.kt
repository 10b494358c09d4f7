/*
 * Runs the screen on which a Sudoku is played: it binds the layout, shows a banner ad sized to its
 * container, asks the shared GameViewModel for the puzzle named by the navigation arguments and
 * takes the game from the model's updateStatus stream. Ticks of the model's timer redraw the
 * elapsed time in the toolbar through TimerObserver. The game, the binding and the ad view are
 * shared state with set lifetimes: the binding lives from onCreateView to onDestroyView, the game
 * is set once the model reports it, and the ad view is set after a posted layout pass. On pause
 * and on state saving, the game, its time and the timer's values are written out so play can go on
 * later.
 */
package com.selrabex.sudokuchamp

import android.os.Bundle
import android.os.SystemClock
import android.util.DisplayMetrics
import android.util.Log
import android.view.MenuItem
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.selrabex.sudokuchamp.gui.SudokuBoardView
import com.selrabex.sudokuchamp.inputmethod.IMControlPanel
import databinding.GamePlayBinding
import entity.SavedGame
import entity.toCompletedSudoku
import app.coroutines.GamePlayArgs
import app.coroutines.RewardedAdHelper
import app.coroutines.SelectionListener
import app.coroutines.gameStartCoroutine
import app.coroutines.timedPostCoroutine
import input.KeypadInputMethod
import input.CompactLayoutView
import input.WideLayoutView
import input.PopupInputMethod
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import model.Sudoku
import util.TimeFormatter
import timing.TickHandler
import app.sudoku.jobs.GameViewModel
import viewmodel.MenuViewModel
import viewmodel.TimerViewModel

/**
 * A simple [Fragment] subclass.
 */
class GamePlayFragment : Fragment() {
    /**
     * The game being played; it is null until the view model's updateStatus delivers one, and the
     * lifecycle methods skip their game work while it is null.
     */
    @JvmField
    var game: Sudoku? = null
    /**
     * Both input-method views read the panel fields below, so they stay null until those panels
     * are set.
     */
    val keypadInputMethod: KeypadInputMethod? get() = compactPanel
    val popupInputMethod: PopupInputMethod? get() = widePanel
    /**
     * Starts true and is replaced asynchronously in onViewCreated with the view model's setting,
     * so early ticks may show the time.
     */
    @JvmField var showTime = true
    /** Input panel 0 (number first) of the control panel, once the game is loaded. */
    @JvmField var compactPanel: CompactLayoutView? = null
    /** Input panel 1 (cell first). */
    @JvmField var widePanel: WideLayoutView? = null
    /**
     * Created only in a block posted after layout, so it stays null for a while after
     * onViewCreated; each use checks it for null.
     */
    private var adView: AdView? = null
    /**
     * Scoped to the hosting activity, so it is shared with the activity's other fragments and
     * outlives this fragment's view.
     */
    private val gamePlayViewModel: GameViewModel by activityViewModels()
    val timerViewModel: TimerViewModel by activityViewModels()
    private val menuViewModel: MenuViewModel by activityViewModels()
    /**
     * Set in onCreateView and cleared in onDestroyView; code that dereferences it with !! must run
     * only while the view exists.
     */
    @JvmField var binding: GamePlayBinding? = null
    private val navArgs: GamePlayArgs by navArgs()
    @JvmField val panelHintHelper = RewardedAdHelper(this)
    @JvmField val gameHintHelper = RewardedAdHelper(this)
    /** The view lifecycle the loaded puzzle is observed with (GameStartCoroutine). */
    internal var boardObserved: LifecycleOwner? = null

    /**
     * Public access to the private gamePlayViewModel; both names give the same instance.
     */
    val gameViewModel: GameViewModel
        get() = gamePlayViewModel

    companion object {
        const val INITIAL_ZERO = 0
        private const val LOG_TAG = "GamePlayFragment"
        private const val AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000"

        /**
         * Stores the last game for Resume: its puzzle id, or (0) a challenge's year and day.
         * Each set bit of [mask] gives the argument of that position its default, 0.
         */
        @JvmStatic
        fun launchUpdate(fragment: GamePlayFragment, puzzleId: Long, challengeYear: Int, challengeDay: Int, mask: Int) {
            // Each bit of mask picks one argument to reset: bit 1 the puzzle id, bit 2 the year,
            // bit 4 the day. For mask 5, the id and the day become 0 while challengeYear is kept.
            val id = if (mask and 1 != 0) 0L else puzzleId
            val year = if (mask and 2 != 0) 0 else challengeYear
            val day = if (mask and 4 != 0) 0 else challengeDay
            // Off the main thread: the store runs an edit in its caller's context.
            fragment.lifecycleScope.launch(Dispatchers.IO) { fragment.timedPostCoroutine(id, year, day) }
        }
    }

    /**
     * Shows the elapsed time in the toolbar, or the app name when the timer is hidden.
     */
    fun updateTime() {
        Log.d(LOG_TAG, "updateTime: " + game?.elapsedTime())
        // While showTime is true, both binding and game must be set, or the !! dereferences throw.
        binding!!.toolbar.title = if (showTime) {
            TimeFormatter.format(game!!.elapsedTime())
        } else {
            getString(R.string.app_name)
        }
    }

    fun updateTitle() = updateTime()

    fun refreshBoard(delayMillis: Long = 0L, row: Int = 0, column: Int = 0) {
        // The coroutine belongs to the view lifecycle, so a pending delayed redraw is cancelled
        // together with the view.
        viewLifecycleOwner.lifecycleScope.launch {
            delay(delayMillis)
            binding?.sudokuBoard?.invalidate()
        }
    }

    /**
     * Calculates the appropriate adSize for this layout.
     */
    val adSize: AdSize?
        get() {
            val activity = activity as MainActivity?
            var adSize: AdSize? = null
            if (activity != null) {
                val display = activity.windowManager.defaultDisplay
                val outMetrics = DisplayMetrics()
                display.getMetrics(outMetrics)
                val widthPixels = outMetrics.widthPixels.toFloat()
                val density = outMetrics.density
                // The fragment container's width is used once it is laid out; before layout it
                // reads 0, and the full display width is used instead.
                var adWidthPixels = activity.binding.fragmentContainer.width.toFloat()
                if (adWidthPixels == 0f) {
                    adWidthPixels = widthPixels
                }
                // The adaptive size takes a width in dp: 1080 px at density 2.75 gives 392.7,
                // which is truncated to 392.
                val adWidth = (adWidthPixels / density).toInt()

                // Get adaptive ad size. This method will generate an optimal banner ad size
                adSize = AdSize.getPortraitAnchoredAdaptiveBannerAdSize(activity, adWidth)
            }
            // Null when no MainActivity is attached; callers then fall back to AdSize.BANNER.
            return adSize
        }

    /**
     * Inflates the layout and binds its views.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.game_play, container, false)
        // missingId always names the view currently being looked up, so when a lookup fails the
        // exception below reports the first view that is absent.
        var missingId = R.id.ad_view_container
        val adViewContainer = ViewBindings.findChildViewById<FrameLayout>(view, R.id.ad_view_container)
        if (adViewContainer != null) {
            missingId = R.id.guideline3
            val guideLandscapeTop = ViewBindings.findChildViewById<Guideline>(view, R.id.guideline3)
            if (guideLandscapeTop != null) {
                missingId = R.id.guideline4
                val guideLandscapeBottom = ViewBindings.findChildViewById<Guideline>(view, R.id.guideline4)
                if (guideLandscapeBottom != null) {
                    missingId = R.id.guideline6
                    val guidePortraitBottom = ViewBindings.findChildViewById<Guideline>(view, R.id.guideline6)
                    if (guidePortraitBottom != null) {
                        missingId = R.id.input_methods
                        val inputMethods = ViewBindings.findChildViewById<IMControlPanel>(view, R.id.input_methods)
                        if (inputMethods != null) {
                            val mainView = view as ConstraintLayout
                            val gameView = ViewBindings.findChildViewById<SudokuBoardView>(view, R.id.sudoku_board)
                            if (gameView != null) {
                                val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(view, R.id.toolbar)
                                if (toolbar != null) {
                                    // The root ConstraintLayout fills two slots of the binding:
                                    // the root and the main view.
                                    binding = GamePlayBinding(
                                        mainView, adViewContainer, guideLandscapeTop,
                                        guideLandscapeBottom, guidePortraitBottom, inputMethods,
                                        mainView, gameView, toolbar
                                    )
                                    return mainView
                                }
                                missingId = R.id.toolbar
                            } else {
                                missingId = R.id.sudoku_board
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup; the message carries the full resource name of the
        // missing view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d(LOG_TAG, "onDestroy: ")
        // onDestroyView already destroys the ad view and clears it, so this call acts only when
        // the ad view is still set at this point.
        if (adView != null) {
            adView!!.destroy()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Log.d(LOG_TAG, "onDestroyView: ")
        // The ad is detached and destroyed and the binding is dropped, so nothing keeps hold of
        // the destroyed view hierarchy.
        binding!!.adViewContainer.removeAllViews()
        if (adView != null) {
            adView!!.destroy()
        }
        adView = null
        binding = null
    }

    /**
     * Pauses the ad and the game, and stores the game's progress.
     */
    override fun onPause() {
        super.onPause()
        if (adView != null) {
            adView!!.pause()
        }

        // Only a loaded game is paused and saved; its elapsed time goes to the statistics under
        // the game's pack id.
        if (game != null) {
            game!!.pause()
            //update statistics
            timerViewModel.saveTime(game!!.packId, game!!.elapsedTime())
            val folderId = game?.folderId
            // games from folders 4 and 9 are stored as completed puzzles
            if (folderId != 4 && folderId != 9) {
                // The cells and the command stack are serialized to strings, and the id, creation
                // time, elapsed time and pack id are narrowed to Int for the saved record.
                gameViewModel.saveGame(
                    SavedGame(
                        game!!.id.toInt(), game!!.folderId, game!!.created.toInt(),
                        game!!.state, game!!.elapsedTime().toInt(), game!!.lastPlayed,
                        game!!.cells.serialize(), game!!.name, game!!.commandStack.serialize(),
                        game!!.packId.toInt(), game!!.solutionData
                    )
                )
            } else {
                menuViewModel.insertPuzzle(game!!.toCompletedSudoku())
            }
            // Stopped here and started again in onResume once a game and an active input method
            // are present.
            gameViewModel.timer.stop()
            binding!!.inputMethods.listeners.forEach {
                it.javaClass
            }

            // The activity receives the selected number of the active input method: the popup
            // method's when it is active, otherwise the keypad's.
            if (popupInputMethod?.active == true) {
                (activity as MainActivity).saveState(popupInputMethod?.selectedNumber!!)
            } else {
                (activity as MainActivity).saveState(keypadInputMethod?.selectedNumber!!)
            }
        }
    }

    /**
     * Resumes the ad view and starts the timer as the app resumes.
     */
    override fun onResume() {
        super.onResume()
        Log.d(LOG_TAG, "onResume: time " + game?.elapsedTime())
        if (adView != null) {
            adView!!.resume()
        }
        // Back from the background, the game's clock runs again.
        if (game?.status == 0) game?.pauseGame(SystemClock.uptimeMillis())
        // The timer restarts only when a game is loaded and the control panel has an active input
        // method; an index of -1 means none.
        if (game != null && binding!!.inputMethods.activeMethodIndex != -1) {
            viewLifecycleOwner.lifecycleScope.launch {
                gameViewModel.timer.start()
            }
        }
    }

    /**
     * Saves the game and the timer state.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        //stop and store the timer's value
        gameViewModel.timer.stop()
        // A game still in state 0 is paused before its values are read, which fixes the stored
        // time at this moment.
        if (game != null && game!!.state == 0) {
            game!!.pause()
        }
        if (game != null) {
            // Each value needed to rebuild the game is written to the bundle under its own key.
            outState.putLong("id", game!!.id)
            outState.putString("note", game!!.note)
            outState.putString("data", game!!.data)
            outState.putString("solution_data", game!!.solutionData)
            outState.putLong("created", game!!.created)
            outState.putInt("state", game!!.state)
            outState.putLong("time", game!!.time)
            outState.putInt("lastPlayed", game!!.lastPlayed)
            outState.putString("cells", game!!.cells.serialize())
            outState.putString("command_stack", game!!.commandStack.serialize())
            outState.putInt("folderId", game!!.folderId)
            outState.putLong("packId", game!!.packId)
            outState.putSerializable("solution", game!!.solution)
            outState.putInt("year", game!!.year)
            outState.putInt("dayNumber", game!!.dayNumber)
        }
        //re-sync accumulated time in order to save it
        if (gameViewModel.timer.running) {
            val now = SystemClock.uptimeMillis()
            // Worked example: with startMark 10000 and now 13500, accumTime grows by 3500 ms, and
            // moving startMark to now keeps that span from being counted twice.
            gameViewModel.timer.accumTime += now - gameViewModel.timer.startMark
            gameViewModel.timer.startMark = now
        }
        // The interval, running flag, tick count and accumulated time are saved so the timer can
        // be rebuilt; index is always stored as 0.
        outState.putLong("tickInterval", gameViewModel.timer.interval)
        outState.putBoolean("isRunning", gameViewModel.timer.running)
        outState.putInt("tickCount", gameViewModel.timer.tickCount)
        outState.putLong("accumTime", gameViewModel.timer.accumTime)
        outState.putInt("index", 0)
    }

    /**
     * Sets up the toolbar, the banner ad and the observers, and requests the puzzle to play.
     *
     * @param savedInstanceState Saved instance state.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as MainActivity).setupToolbar(binding!!.toolbar)

        viewLifecycleOwner.lifecycleScope.launch {
            // Read in a coroutine, so showTime may change after this method has returned.
            showTime = gameViewModel.isTimerShown()
        }
        //get adSize from current device calculated in layout parameters
        var adSize = adSize
        // Falls back to the standard banner when no MainActivity is attached.
        if (adSize == null)
            adSize = AdSize.BANNER
        val adViewContainerParms = binding!!.adViewContainer.layoutParams
        if (adViewContainerParms != null)
            adViewContainerParms.width = adSize.getWidthInPixels(requireActivity())
        if (adViewContainerParms != null)
            adViewContainerParms.height = adSize.getHeightInPixels(requireActivity())
        // The container takes the ad's size in pixels before the ad exists, which reserves its
        // space in the layout.
        binding!!.adViewContainer.layoutParams = adViewContainerParms
        //posting ensures that the view is laid out before the ad is created
        binding!!.adViewContainer.post {
            val adView = AdView(requireContext())
            adView.adUnitId = AD_UNIT_ID
            // The size is computed again here, after layout, when the container's width is no
            // longer 0.
            adView.setAdSize(this.adSize ?: AdSize.BANNER)
            this.adView = adView
            // Emptying the container first leaves exactly one ad view in it.
            binding?.adViewContainer?.removeAllViews()
            binding?.adViewContainer?.addView(adView)
            adView.loadAd(AdRequest.Builder().build())
        }
        // Each status update from the view model replaces the current game with the one it
        // carries.
        gameViewModel.updateStatus.observe(viewLifecycleOwner) { status ->
            game = status.game
        }

        val year = navArgs.year
        val gameId = navArgs.gameId
        val dayNumber = navArgs.dayNumber
        Log.d("Challenge", "requestPlayingSudoku: $gameId $dayNumber")
        // The navigation arguments pick the puzzle: a game id, or a challenge's year and day
        // number.
        gameViewModel.requestPlayingSudoku(year, dayNumber, gameId)
        // The requested puzzle, once loaded, becomes the game (GamePlayObserver).
        viewLifecycleOwner.lifecycleScope.launch { gameStartCoroutine() }
        //the board starts invisible and read-only
        binding?.apply {
            sudokuBoard.isReadOnly = true
            sudokuBoard.visibility = View.INVISIBLE
        }
        // Each tick redraws the title through TimerObserver, and only while the view lifecycle is
        // active.
        gameViewModel.tick.observe(viewLifecycleOwner, TimerObserver(this@GamePlayFragment))
        binding!!.toolbar.inflateMenu(R.menu.game_play_menu)
        // The menu is inflated into the toolbar rather than the activity's options menu, so its
        // clicks are routed to onOptionsItemSelected here.
        binding!!.toolbar.setOnMenuItemClickListener { item ->
            onOptionsItemSelected(item)
        }
    }

    /** The game menu: help, restart (after asking) and the settings. */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_help -> MaterialAlertDialogBuilder(requireActivity())
                .setTitle(R.string.help)
                .setMessage(R.string.help_text_1)
                .setPositiveButton(R.string.close, null)
                .show()
            // A restart asks for confirmation, and only when a game is loaded; OK passes choice 0
            // to SelectionListener, and Cancel does nothing.
            R.id.action_reset -> if (game != null) MaterialAlertDialogBuilder(requireActivity())
                .setTitle(R.string.app_name)
                .setMessage(R.string.restart_confirm)
                .setPositiveButton(android.R.string.ok, SelectionListener(this, 0))
                .setNegativeButton(android.R.string.cancel, null)
                .show()
            R.id.action_settings -> findNavController().navigate(R.id.settingsFragment)
            else -> return super.onOptionsItemSelected(item)
        }
        // Each handled item returns true, including reset when no game is loaded; other ids go to
        // the superclass.
        return true
    }
}

/**
 * Ignores the tick's value and redraws the title from the game's own elapsed time.
 */
private class TimerObserver(private val target: GamePlayFragment) : Observer<Long> {
    override fun onChanged(value: Long) {
        target.updateTime()
    }
}

/** The timer's mark from which running time is not yet counted (TickHandler.startTime). */
private var TickHandler.startMark: Long
    get() = startTime
    set(value) {
        // Writing startMark moves TickHandler's start time itself, so later elapsed time is
        // measured from the new mark.
        startTime = value
    }
