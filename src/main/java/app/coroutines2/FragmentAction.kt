package app.coroutines2

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.sudoku.jobs.DailyViewModel
import app.sudoku.jobs.RandomSudokuLoader
import com.selrabex.sudokuchamp.GamePlayFragment
import kotlinx.coroutines.launch

/**
 * An action of the game screen run after the interstitial; kind 7 is "Next" after a won random
 * game: a new random game is made and stored in the random game's slot, and played here.
 */
class FragmentAction(@JvmField val fragment: GamePlayFragment, @JvmField val kind: Int) : () -> Unit {
    override fun invoke() {
        // The game screen's own DailyViewModel: the new game is played here, not handed to the
        // main screen's collector.
        val daily = ViewModelProvider(fragment)[DailyViewModel::class.java]
        fragment.lifecycleScope.launch {
            RandomSudokuLoader(daily)
            fragment.gameViewModel.requestPlayingSudoku(DailyViewModel.RANDOM_YEAR, DailyViewModel.RANDOM_DAY, -1)
        }
    }
}
