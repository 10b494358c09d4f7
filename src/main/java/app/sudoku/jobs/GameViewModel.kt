package app.sudoku.jobs

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.model.MoveResult
import b5.ItemRecord
import com.selrabex.sudokuchamp.data.SudokuRoomDatabase
import y4.PuzzleRecord
import androidx.lifecycle.viewModelScope
import com.selrabex.sudokuchamp.MainActivity
import entity.SavedGame
import kotlinx.coroutines.launch
import prefs.ScoreRepository
import timing.TickHandler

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

    // The game screen's members.

    /** The game the game screen plays: none (null) from a request until its puzzle is loaded. */
    val updateStatus = MutableLiveData<PlayStatus>()

    /** The requested puzzle's row once loaded (y4.PuzzleRecord or, for a challenge, y4.SudokuPuzzle). */
    val playingSudoku = MutableLiveData<Any?>()

    /**
     * The elapsed time at each tick of [timer]: the game screen shows the game's time on each. An
     * observer gets only the ticks after it starts observing, so a new game screen gets none before
     * its game is loaded.
     */
    val tick: MutableLiveData<Long> = object : MutableLiveData<Long>() {
        private var ticks = 0

        override fun setValue(value: Long?) {
            ticks++
            super.setValue(value)
        }

        override fun observe(owner: LifecycleOwner, observer: Observer<in Long>) {
            val seen = ticks
            super.observe(owner) { if (ticks > seen) observer.onChanged(it) }
        }
    }

    /** Ticks every second while the game screen shows a running game. */
    val timer: TickHandler = object : TickHandler(1000L) {
        override fun onTick(call: Int, elapsedMillis: Long): Boolean {
            tick.value = elapsedMillis
            return false
        }
    }

    @JvmField
    val ticker: TickHandler = timer

    /** The selected cell of the game in play; cleared when a new game is shown. */
    @JvmField
    val selection = CellSelection()

    /** The solution text SolutionLoadJob read from the assets; cleared with each request. */
    @JvmField
    val boardEvents = MutableLiveData<String?>()

    /** A rewarded ad became ready ([revealAd]). */
    @JvmField
    val statusEvents: LiveData<MoveResult> = revealAd

    /** A rewarded ad's result ([moveResult]). */
    @JvmField
    val adEvents: LiveData<MoveResult> = moveResult

    /**
     * Loads the puzzle to play into [playingSudoku]: the sudoku row [id] when there is one (id > 0),
     * else the challenge of [year] and [dayNumber] (also the random game's slot).
     */
    fun requestPlayingSudoku(year: Int, dayNumber: Int, id: Int) {
        playingSudoku.value = null
        boardEvents.value = null
        updateStatus.value = PlayStatus(null)
        viewModelScope.launch {
            playingSudoku.value = if (id > 0) {
                database.sudokuDao.findPuzzle(id.toLong())
            } else {
                database.challengeDao.findByYearAndDay(year, dayNumber)
            }
        }
    }

    /** Asks MainActivity for an ad: 1 the interstitial, 2 the rewarded ad. */
    fun loadAd(mode: Int) = setMode(mode)

    /** Writes the game into its sudoku row. */
    fun saveGame(game: SavedGame) {
        viewModelScope.launch {
            database.sudokuDao.update(game)
        }
    }

    /** The show_time setting. */
    suspend fun isTimerShown(): Boolean =
        ScoreRepository.readBoolean(MainActivity.settingsStore(getApplication()), ScoreRepository.timerEnabled, true)

    fun startTimer() = timer.start()
}
