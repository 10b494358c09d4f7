/*
 * Builds the start screen. The layout is bound by hand, each game button is routed to this
 * fragment's onClick, and a fixed puzzle is parsed and drawn read-only on the board view as a
 * backdrop. Game and daily state from activity-scoped view models are observed for the lifetime of
 * the view, and three coroutines bound to that lifetime are started with this fragment. Clicks
 * navigate to a pack list with a folder ID and title, open the daily challenge, or start the
 * resume and random jobs. The binding exists only between onCreateView and onDestroyView, so every
 * binding!! use must fall inside that window.
 */
package com.selrabex.sudokuchamp

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.firebase.perf.config.GamesMenuListener
import com.selrabex.sudokuchamp.gui.SudokuBoardView
import kotlinx.coroutines.launch
import state.Sudoku
import app.coroutines.FragmentObserverLambda
import app.coroutines.MainFragmentLoader
import app.coroutines.MainFragmentObserverStarter
import app.coroutines.MainFragmentStarter
import app.coroutines.ResultCoroutine
import app.sudoku.jobs.DailyViewModel
import app.sudoku.jobs.GameViewModel
import app.sudoku.jobs.RandomSudokuLoader
import views.FragmentMainBinding

/**
 * The main fragment is shown when the application starts up.  It displays options to start
 * a new game or resume a saved game.
 */
class MainFragment : Fragment(), View.OnClickListener {

    /**
     * Null before onCreateView and after onDestroyView, so the fragment does not keep a destroyed
     * view hierarchy alive.
     */
    @JvmField
    var binding : FragmentMainBinding? = null
    /**
     * Exposed as the Lazy itself: the activity-scoped GameViewModel is fetched or created only on
     * the first .value read, and it is the same instance other fragments of the activity get.
     */
    @JvmField
    val sudokuViewModel : Lazy<GameViewModel> = activityViewModels()
    val dailyViewModel : DailyViewModel by activityViewModels()
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_main, container, false)
        // Looks up a required child view, failing with the resource name of a missing one
        fun <T : View> findRequiredView(id: Int): T = view.findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
        // The root cast throws a ClassCastException if fragment_main's root is not a
        // ConstraintLayout, and each findRequiredView call throws on the first missing ID, so a
        // layout change surfaces here rather than as a later null.
        binding = FragmentMainBinding(view as ConstraintLayout, findRequiredView<View>(R.id.ads), findRequiredView<MaterialButton>(
            R.id.game_challenge), findRequiredView<MaterialButton>(R.id.game_easy), findRequiredView<MaterialButton>(R.id.game_hard), findRequiredView<MaterialButton>(
            R.id.game_medium), findRequiredView<MaterialButton>(R.id.game_random), findRequiredView<MaterialButton>(R.id.game_resume), findRequiredView<MaterialButton>(
            R.id.game_very_hard), view, findRequiredView<SudokuBoardView>(R.id.sudoku_board), findRequiredView<MaterialToolbar>(
            R.id.toolbar))
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // set up toolbar
        (activity as MainActivity).setupToolbar(binding!!.toolbar)

        // buttons
        binding!!.gameChallenge.setOnClickListener(this)
        binding!!.gameEasy.setOnClickListener(this)
        binding!!.gameHard.setOnClickListener(this)
        binding!!.gameVeryHard.setOnClickListener(this)
        binding!!.gameResume.setOnClickListener(this)
        binding!!.gameMedium.setOnClickListener(this)
        binding!!.gameRandom.setOnClickListener(this)

        // Create a background display of a puzzle
        var sudoku: Sudoku?
        try {
            val oldGame = "007520060002009008006407000768005009031000450400300781000804300100200800050013600"
            sudoku = Sudoku.parse(oldGame)
        } catch (e: Exception) {
            // A malformed string only costs the background picture: the board gets null cells
            // instead of the exception escaping onViewCreated.
            sudoku = null
        }

        binding!!.sudokuBoard.boardPaint.color = Color.BLACK
        // The board is only decoration here; readOnly and non-focusable keep it from taking input
        // or focus away from the buttons.
        binding!!.sudokuBoard.readOnly = true
        binding!!.sudokuBoard.isFocusable = false
        binding!!.sudokuBoard.cells = sudoku
        binding!!.sudokuBoard.setBackgroundColor(Color.WHITE)

        // Both observers are bound to viewLifecycleOwner, so they detach when the view is
        // destroyed and a recreated view registers fresh ones without duplicates.
        sudokuViewModel.value.gameState.observe(viewLifecycleOwner, Observer(FragmentObserverLambda(this, 0)))

        dailyViewModel.dailyState.observe(viewLifecycleOwner, Observer(FragmentObserverLambda(this, 1)))

        // Each of these coroutines runs in the view's lifecycle scope and is cancelled when the
        // view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            MainFragmentStarter(this@MainFragment)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            MainFragmentObserverStarter(this@MainFragment)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            ResultCoroutine(this@MainFragment)
        }


        binding!!.toolbar.inflateMenu(R.menu.main)
        binding!!.toolbar.setOnMenuItemClickListener(GamesMenuListener(this, 20))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view tree while the fragment instance may live on in
        // the back stack.
        binding = null
    }

    /**
     * Handles the menu buttons: the difficulty packs, resuming a game, the daily challenge
     * and a random game.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.game_easy -> {
                val mainName = getString(R.string.difficulty_easy)
                navigateToPack(1, mainName)
            }
            R.id.game_medium -> {
                val mainName = getString(R.string.difficulty_medium)
                navigateToPack(2, mainName)
            }
            R.id.game_hard -> {
                val mainName = getString(R.string.difficulty_hard)
                navigateToPack(3, mainName)
            }
            R.id.game_very_hard -> {
                val mainName = getString(R.string.difficulty_very_hard)
                navigateToPack(5, mainName)
            }
            R.id.game_resume -> {
                // Resume work runs in the view's lifecycle scope, so leaving the screen cancels
                // it.
                viewLifecycleOwner.lifecycleScope.launch {
                    MainFragmentLoader(this@MainFragment)
                }
            }
            R.id.game_challenge -> {
                // Navigating from a destination other than mainFragment would throw, so a second
                // quick tap after navigation has already started is ignored.
                if (findNavController().currentDestination?.id == R.id.mainFragment) {
                    findNavController().navigate(
                        R.id.daily_challenge,
                        null,  null)
                }
            }
            R.id.game_random -> {
                // Unlike resume, the random job runs in the view model's scope. It continues after
                // this view is destroyed and is cancelled only when the view model is cleared.
                dailyViewModel.viewModelScope.launch {
                    RandomSudokuLoader(dailyViewModel)
                }
            }
        }
    }

    /**
     * Navigate to the pack fragment.
     *
     * @param id The folder ID for the clicked button
     * @param name The friendly name of the folder, which will be used as the toolbar title
     */
    private fun navigateToPack(id: Long, name: String) {
        // Same double-tap guard as the daily challenge. The bundle keys folderId and name match
        // the arguments PackFragment reads from its navigation args.
        if (findNavController().currentDestination?.id == R.id.mainFragment) {
            findNavController().navigate(R.id.action_mainFragment_to_packFragment,
                bundleOf("folderId" to id, "name" to name),
                null)
        }
    }

    /** The view model the resume and random jobs report to. */
    fun folderViewModel(): DailyViewModel = dailyViewModel

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
