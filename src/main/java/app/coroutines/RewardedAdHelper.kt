package app.coroutines

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.selrabex.sudokuchamp.GamePlayFragment
import com.selrabex.sudokuchamp.MainActivity
import com.selrabex.sudokuchamp.R
import sudoku.Cell

/**
 * The game screen's helper that the game and its input panels call: a hint fills a cell from the
 * solution while hints are left; with none left, the rewarded ad is offered, whose reward
 * (GamePlayCallback) gives more.
 */
class RewardedAdHelper(@JvmField val fragment: GamePlayFragment) {

    /** Puts the solution's number into [cell], unless it already holds it; or offers the ad. */
    fun requestHint(cell: Cell?) {
        val game = fragment.game ?: return
        val board = fragment.binding?.board ?: return
        if (game.hintCount == 0) {
            offerAd()
            return
        }
        val solution = game.solution ?: return
        if (cell == null || !cell.editable || cell.number == solution[cell.row][cell.column]) return
        game.hintCount--
        showHintCount()
        game.setValue(cell, solution[cell.row][cell.column])
        board.invalidate()
        // The next hint needs an ad: have one ready.
        if (game.hintCount == 0 && !board.adLoaded) fragment.gameViewModel.loadAd(2)
    }

    /** Asks whether to watch the loaded rewarded ad, and shows it; loads one when none is ready. */
    private fun offerAd() {
        val activity = fragment.activity as MainActivity? ?: return
        val ad = activity.rewardedAd
        if (ad == null) {
            fragment.gameViewModel.loadAd(2)
            return
        }
        MaterialAlertDialogBuilder(activity)
            .setMessage(R.string.video_ad_msg)
            .setPositiveButton(R.string.watch) { _, _ ->
                ad.fullScreenContentCallback = AdContentCallback(activity)
                ad.show(activity, ActivityCallbacks(activity))
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    /** Shows the game's hint count on both panels. */
    fun showHintCount() {
        fragment.compactPanel?.showHintCount()
        fragment.widePanel?.showHintCount()
    }
}
