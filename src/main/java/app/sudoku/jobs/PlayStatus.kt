package app.sudoku.jobs

import androidx.lifecycle.MutableLiveData
import app.state.GameState
import sudoku.Cell

/** What GameViewModel.updateStatus tells the game screen: the game to play, null for none yet. */
class PlayStatus(@JvmField val game: GameState?)

/** The selected cell of the game in play. */
class CellSelection : MutableLiveData<Cell?>() {
    fun update(cell: Cell?) {
        value = cell
    }
}
