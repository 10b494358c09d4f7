package app.sudoku.jobs

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.model.MoveResult
import b5.ItemRecord
import com.selrabex.sudokuchamp.data.SudokuRoomDatabase
import y4.PuzzleRecord

/**
 * The view model MainActivity shares with its screens.
 */
class GameViewModel(application: Application) : AndroidViewModel(application) {

    /** The first unsolved puzzle of a random folder, for MainActivity to open (FirstUnsolvedLoader). */
    val pages = MutableLiveData<PuzzleRecord?>()

    /** The puzzle of the last game, for the main screen's Resume to open (PuzzleFetcher). */
    val gameState = MutableLiveData<PuzzleRecord?>()

    /** The ad MainActivity is asked to load: 1 the interstitial, 2 the rewarded ad. */
    val mode = MutableLiveData<Int>()

    /** A rewarded ad's reward, or (amount -1) its close without one. */
    @JvmField
    val moveResult = MutableLiveData<MoveResult>()

    /** A rewarded ad that is ready to show. */
    @JvmField
    val revealAd = MutableLiveData<MoveResult>()

    val database: SudokuRoomDatabase
        get() = SudokuRoomDatabase.getDatabase(getApplication())

    fun setMode(mode: Int) {
        this.mode.value = mode
    }

    fun submitMoveResult(result: MoveResult) {
        moveResult.postValue(result)
    }

    /** The puzzles of a pack with their time and state. */
    fun puzzleBundle(packId: Int): LiveData<List<ItemRecord>> = database.sudokuDao.getPuzzles(packId.toLong())
}
