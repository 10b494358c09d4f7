package challenge

import androidx.lifecycle.Observer
import app.coroutines.ChallengeObserver
import com.selrabex.sudokuchamp.ChallengeFragment

/**
 * Joins the challenge screen's views to its view model for the view's lifetime: the shown month's
 * challenges go to ChallengeObserver kind 0, the challenge picked to play to kind 1.
 */
class ChallengeLoader(val fragment: ChallengeFragment) {
    operator fun invoke() {
        val viewModel = fragment.getViewModel()
        val owner = fragment.viewLifecycleOwner
        val monthObserver = ChallengeObserver(fragment, 0)
        viewModel.challenges.observe(owner, Observer { monthObserver.invoke(it) })
        val playObserver = ChallengeObserver(fragment, 1)
        viewModel.selectedPuzzle.observe(owner, Observer { playObserver.invoke(it) })
    }
}
