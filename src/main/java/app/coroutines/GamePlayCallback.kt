package app.coroutines

import androidx.lifecycle.Observer
import app.model.MoveResult
import com.selrabex.sudokuchamp.GamePlayFragment
import com.selrabex.sudokuchamp.MainActivity
import com.selrabex.sudokuchamp.utils.ActivityHelper

/**
 * Observes for the game screen, by kind: 0 the solution read from the asset (GameViewModel's
 * boardEvents), 1 a rewarded ad that became ready (statusEvents), otherwise the rewarded ad's
 * result (adEvents): a reward adds its amount to the hints.
 */
class GamePlayCallback(@JvmField val fragment: GamePlayFragment, @JvmField val kind: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        val game = fragment.game ?: return
        val board = fragment.binding?.board ?: return
        val activity = fragment.activity as MainActivity?
        when (kind) {
            0 -> {
                val text = value as String? ?: return
                game.note = text
                game.solution = ActivityHelper.toSolution(text)
                game.updateCellLocks()
                // The hint taken away while the solution loaded.
                game.hintCount = 1
            }
            1 -> board.adLoaded = activity?.rewardedAd != null
            else -> {
                val result = value as MoveResult? ?: return
                board.adLoaded = activity?.rewardedAd != null
                if (result.amount > 0) {
                    game.hintCount += result.amount
                    // Taken: a later game screen does not get this reward again.
                    fragment.gameViewModel.moveResult.value = MoveResult(false, -1)
                } else if (game.hintCount == 0 && !board.adLoaded) {
                    fragment.gameViewModel.loadAd(2)
                }
            }
        }
        fragment.gameHintHelper.showHintCount()
        board.invalidate()
    }
}
