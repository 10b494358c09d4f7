package observers

import android.view.View
import com.selrabex.sudokuchamp.PackFragment
import entities.PuzzleProgress

/**
 * Shows the packs of the folder in the pack list and hides the progress indicator.
 */
class PackObserver(val fragment: PackFragment, val kind: Int) : (List<PuzzleProgress>) -> Unit {
    override fun invoke(packs: List<PuzzleProgress>) {
        fragment.packAdapter?.submitList(packs)
        fragment.binding?.progress?.visibility = View.GONE
    }
}
