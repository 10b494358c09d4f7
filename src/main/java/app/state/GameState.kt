package app.state

import android.os.Bundle
import android.os.SystemClock
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.actions.CellAction
import app.actions.GameAction
import app.actions.NoteAction
import app.actions.SetValueAction
import app.actions.ValueAction
import app.coroutines.RewardedAdHelper
import app.coroutines.ScoreSyncCoroutine
import app.coroutines.SelectionListener
import app.db.MoveHistory
import app.sudoku.jobs.FolderTimeRangeLoader
import app.util.TimeFormatter
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.selrabex.sudokuchamp.MainActivity
import com.selrabex.sudokuchamp.R
import kotlinx.coroutines.launch
import sudoku.Board
import sudoku.Candidates as Note
import sudoku.Cell

/**
 * The state of a sudoku game.
 */
class GameState{

    var id: Long get() = startedAt; set(value) { startedAt = value }

    /**
     * The name of the sudoku puzzle
     */
    @JvmField
    var name: String? = null

    /**
     * The notes associated with the puzzle.
     */
    @JvmField
    var note: String? = null

    /**
     * The author of the puzzle.
     */
    @JvmField
    var author: String? = null

    /**
     * The board associated with this sudoku game.
     */
    lateinit var board: Board

    @JvmField
    var width = 0
    @JvmField
    var height = 0

    /**
     * The time when this game was started.
     */
    @JvmField
    var startTime: Long = 0

    /**
     * The solution of the puzzle, or null if it is not known.
     */
    @JvmField
    var solution: Array<IntArray>? = null

    /**
     * The difficulty level of this game.
     */
    @JvmField
    var difficulty = 0

    /**
     * When true, every value change is also recorded as a [ValueAction].
     */
    @JvmField
    var trackingMoves = false

    @JvmField
    var listener: RewardedAdHelper? = null

    /**
     * The move history of this game.
     */
    @JvmField
    var history: MoveHistory? = null

    @JvmField
    var pausedAt: Long = -1

    /**
     * The time in milliseconds that has elapsed in this game. This will not increase if the game
     * pauses.
     */
    @JvmField
    var elapsedMillis: Long = 0

    /**
     * The number of hints used.
     */
    @JvmField
    var hintCount = 0

    @JvmField
    var timestamp: Long = 0

    /**
     * 1 while the game is played, 2 once it has been won.
     */
    @JvmField
    var status = 1

    /** The puzzle's number: the _id of its sudoku or sudoku_challenge row. */
    @JvmField
    var startedAt: Long = 0

    fun getStatus() = status

    fun setTrackingMoves(tracking: Boolean) {
        trackingMoves = tracking
    }

    /** Starts the clock at uptime [now], unless it is running. */
    fun pauseGame(now: Long) {
        if (pausedAt == -1L) pausedAt = now
    }

    // The game's fields under the names of its table row, as the game screen saves them.
    val folderId get() = difficulty
    val packId get() = startTime
    val created get() = timestamp
    val state get() = status
    val time get() = elapsedMillis
    /** The hints left, kept in the row's last_played column. */
    val lastPlayed get() = hintCount
    val data get() = author
    val solutionData get() = note
    val year get() = height
    val dayNumber get() = width
    val cells get() = board
    val commandStack get() = history!!

    /**
     * Returns the last cell in the Move history stack, possibly null.
     */
    fun lastCell(): Cell? {
        // Starting the iterator at the stack size walks from the newest action to the oldest, so
        // the most recent cell action is found first.
        val i: ListIterator<GameAction> = history!!.stack.listIterator(history!!.stack.size)
        var action: CellAction? = null
        while (i.hasPrevious()) {
            val c = i.previous()
            if (c is CellAction) {
                action = c
                break
            }

        }
        // Null when the history holds no cell action, including an empty stack.
        return action?.cell
    }

    /**
     * Returns the accumulated time of playing this puzzle.
     */
    fun elapsedTime(): Long {
        // pausedAt holds the uptime at which the current run began, and -1 means no run is open; a
        // running game adds the time since pausedAt to the stored total. Example: elapsedMillis
        // 5000 and pausedAt 20000 read at uptime 23000 give 8000.
        return if (pausedAt != -1L) { // Game is running.
            elapsedMillis + SystemClock.uptimeMillis() - pausedAt
        } else elapsedMillis
    }

    fun pause() {
        // Banks the open run into elapsedMillis before resetting to -1, so calling pause twice
        // adds that run only once.
        if (pausedAt != -1L) elapsedMillis += SystemClock.uptimeMillis() - pausedAt
        pausedAt = -1
    }


    @Throws (IllegalArgumentException::class)
    fun placeNote(cell: Cell?, note: Note?) {
        if (cell == null) throw IllegalArgumentException("Cell cannot be null.")
        if (cell.editable) {
            val action = NoteAction(cell, note)
            // The action is bound to the history's board, which may be a different object from
            // board above.
            action.board = history!!.board
            history!!.stack.push(action)
            action.execute()
        }
    }

    @Throws(IllegalArgumentException::class)
    fun setValue(cell: Cell?, value: Int) {
        if (cell == null) throw IllegalArgumentException("Cell cannot be null.")
        // Zero is allowed, so 0 here clears a cell rather than being rejected.
        if(value < 0 || value > 9 ) throw IllegalArgumentException("Value must be between 0-9.")
        // Cells that are not editable are ignored silently: no action is pushed, no locks change
        // and no win check runs.
        if (cell.editable) {
            /* Set the value of this cell. */
            var action = SetValueAction(cell, value)
            action.board = history!!.board
            history!!.stack.push(action)
            action.execute()

            // Locks are recomputed right after the value lands, so the win check below sees lock
            // states that match the new board.
            updateCellLocks()

            // Also record the move when tracking is enabled
            if (trackingMoves) {
                // With tracking on, each change pushes two actions, so one undo call reverses only
                // the tracked copy and a second is needed to reverse the SetValueAction.
                val trackedAction = ValueAction(cell, value)
                trackedAction.board = history!!.board
                history!!.stack.push(trackedAction)
                trackedAction.execute()
            }

            // The game counts as won only when every cell is filled and reports correct; a full
            // board with a wrong entry falls through to the error dialog below.
            val won = board.cells.all { row -> row.all { it.number != 0 && it.correct } }

            /* Check to see if we're done! */
            if (won) {// Game has been won!
                // Pausing first freezes elapsedTime, so the time passed to the loader and shown in
                // the dialog is the final time.
                pause()
                status = 2

                val adHelper = listener
                if (adHelper != null){
                    // A read-only board means this win was already handled, so scores,
                    // achievements and the dialog are not repeated.
                    if (!adHelper.fragment.binding!!.boardView.readOnly) {
                        if (adHelper.fragment.showTime) {
                            adHelper.fragment.gameViewModel.timer.stop()
                        }
                        adHelper.fragment.binding!!.boardView.readOnly = true
                        // Times go to the loader only for difficulties below 6 other than 4.
                        if (adHelper.fragment.game!!.difficulty != 4
                            && adHelper.fragment.game!!.difficulty < 6) {
                            val loader = adHelper.fragment.timerViewModel
                            val packId  = adHelper.fragment.game!!.startTime
                            val elapsedMillis = adHelper.fragment.game!!.elapsedTime()
                            // The start time and elapsed time are copied into locals before
                            // launch, so the coroutine does not read the game again later.
                            loader.viewModelScope.launch {
                                FolderTimeRangeLoader(
                                    viewModel = loader,
                                    packId = packId,
                                    elapsedMillis = elapsedMillis).invoke()
                            }
                        }

                        adHelper.fragment.viewLifecycleOwner.lifecycleScope.launch {
                            ScoreSyncCoroutine(adHelper.fragment).invoke()
                        }

                            /* Unlock the achievement for the difficulty level */
                        when (adHelper.fragment.game!!.difficulty) {
                                1 ->
                                    (adHelper.fragment.activity as MainActivity).achievementsClient
                                        ?.unlock(
                                            adHelper.fragment.getString(R.string.achievement_step_to_beginner)
                                        )
                                2 ->
                                    (adHelper.fragment.activity as MainActivity).achievementsClient
                                        ?.unlock(
                                            adHelper.fragment.getString(R.string.achievement_step_to_intermediate)
                                        )
                                3 ->
                                    (adHelper.fragment.activity as MainActivity).achievementsClient
                                        ?.unlock(
                                            adHelper.fragment.getString(R.string.achievement_step_to_excellent)
                                        )
                                5 ->
                                    (adHelper.fragment.activity as MainActivity).achievementsClient
                                        ?.unlock(
                                            adHelper.fragment.getString(R.string.achievement_step_to_master)
                                        )
                            }
                            /* Count the finished puzzle towards the step achievements */
                            (adHelper.fragment.activity as MainActivity).achievementsClient
                                ?.increment(
                                    adHelper.fragment.getString(R.string.achievement_finish_10_puzzle),
                                    1
                                )
                            (adHelper.fragment.activity as MainActivity).achievementsClient
                                ?.increment(
                                    adHelper.fragment.getString(R.string.achievement_finish_50_puzzle),
                                    1
                                )
                            (adHelper.fragment.activity as MainActivity).achievementsClient
                                ?.increment(
                                    adHelper.fragment.getString(R.string.achievement_finish_100_puzzle),
                                    1
                                )
                            (adHelper.fragment.activity as MainActivity).achievementsClient
                                ?.increment(
                                    adHelper.fragment.getString(R.string.achievement_finish_500_puzzle),
                                    1
                                )
                            (adHelper.fragment.activity as MainActivity).achievementsClient
                                ?.increment(
                                    adHelper.fragment.getString(R.string.achievement_finish_1000_puzzle),
                                    1
                                )
                            (adHelper.fragment.activity as MainActivity).achievementsClient
                                ?.increment(
                                    adHelper.fragment.getString(R.string.achievement_finish_2000_puzzle),
                                    1
                                )
                            // Difficulties of 6 and above also count towards the random sudoku
                            // achievement, on top of the counters above that every win advances.
                            if(adHelper.fragment.game!!.difficulty >= 6)
                                (adHelper.fragment.activity as MainActivity).achievementsClient
                                    ?.increment(
                                        adHelper.fragment.getString(R.string.achievement_finish_3000_random_sudoku),
                                        1
                                    )
                        // Show the win dialog
                        val builder = MaterialAlertDialogBuilder(adHelper.fragment.requireActivity())
                        builder.setTitle(R.string.well_done)
                        builder.setCancelable(false)
                        builder.setMessage(adHelper.fragment.getString(R.string.congrats, TimeFormatter.format(adHelper.fragment.game!!.elapsedTime())))
                        val listener = SelectionListener(adHelper.fragment,1)
                        builder.setPositiveButton(android.R.string.ok,listener)
                        // The extra button is offered only on difficulty 9 when the activity holds
                        // an interstitial ad.
                        if(adHelper.fragment.game != null
                                && adHelper.fragment.game!!.difficulty == 9
                                && (adHelper.fragment.activity as MainActivity?)?.interstitialAd != null) {
                            builder.setNeutralButton("Next", SelectionListener(adHelper.fragment, 2))
                         }
                        // This first dialog is built and discarded; only the second create call is
                        // shown.
                        builder.create()
                        builder.create().show()

                        //analytic for level win
                        val levelType = adHelper.fragment.game?.difficulty
                        val analytic = (adHelper.fragment.activity as MainActivity?)?.analytics
                        if (levelType != null && analytic != null){
                            val params = Bundle()
                            params.putInt("level_type",levelType)
                            analytic.logEvent("level_win",params)
                        }
                    }
                }
                gameListener?.onPuzzleSolved()
                // Returning here keeps the unfinished-board check below from also running after a
                // win.
                return
            } // We haven't won. Did we at least *finish*?
            if (board.cells.all { row -> row.all { it.number != 0 } }) gameListener?.onSolutionError()
            val adHelper = listener
            if (adHelper != null) {
                    // Reaching this point means the board is not a win, so a fully filled board
                    // must hold at least one wrong value.
                    val filled = board.cells.all { row -> row.all { it.number != 0  } }

                    if (filled) { // Let the user know to fix errors.
                        val builder = MaterialAlertDialogBuilder(adHelper.fragment.requireActivity())
                        builder.setTitle(R.string.error)
                        builder.setMessage(adHelper.fragment.getString(R.string.solution_error))
                        builder.setPositiveButton(android.R.string.ok, null)
                        builder.create().show()
                    }
                    // Without a listener no dialog can be shown, so a filled but wrong board gives
                    // no feedback.
                    return
                }

            }
        }

    fun undo() {
        // An empty stack makes undo do nothing rather than throw on pop.
        if (!history!!.stack.empty()) {
            history!!.stack.pop().undo()
            // The history board is refreshed after each undo so derived cell state follows the
            // restored value.
            history!!.board.refresh()
        }

    }

    /**
     * Update all the cell lock states.
     */
    fun updateCellLocks() {
        /* Update the locked cells */
        board.refresh()
        val expected = solution
        val cells = board.cells
        // With no known solution every cell stays locked, since no value can be checked.
        if (expected == null) { // Without a solution every cell is locked
            // The fixed 0..8 bounds assume a 9x9 grid, whatever width and height hold.
            for (i in 0..8) {
                for (j in 0..8) {
                    cells[i][j].locked = true
                }
            }
        } else { // Lock the cells that match the solution
            for (i in 0..8) {
                for (j in 0..8) {
                    val c = cells[i][j]
                    // A lock is set only where the value equals the solution, and a later wrong
                    // value unlocks the cell again.
                    c.locked = c.number == expected[i][j]
                }
            }
        }
    }

    // The members the Activity screens' game screen (GamePlayActivity) calls.

    /** Hears of a win, of a full board with errors, and of a hint asked for. */
    interface GameListener {
        fun onPuzzleSolved()
        fun onSolutionError()

        /** showDialog: no hint is left, so the rewarded video is to be offered. */
        fun onHintRequested(showDialog: Boolean)
    }

    var gameListener: GameListener? = null

    fun getType() = difficulty

    fun getElapsedTime() = elapsedTime()

    fun getHintCount() = hintCount

    fun grantHints(count: Int) {
        hintCount += count
    }

    fun getSolution() = solution

    fun setSolution(solution: Array<IntArray>?) {
        this.solution = solution
        updateCellLocks()
    }

    /** The cell of the last move, selected again when the game is shown. */
    fun getSelectedCell(): Cell? = lastCell()

    /** show_notes: notes may be written, and a value takes its number from the notes of its houses. */
    fun setShowNotes(show: Boolean) {
        trackingMoves = show
    }

    /** Starts the clock unless it runs. */
    fun start() {
        pauseGame(SystemClock.uptimeMillis())
    }

    /** Takes up a stored game: playing (0) with the clock running. */
    fun resume() {
        status = 0
        start()
    }

    /** Back to the start: entries and notes of the open cells cleared, no moves, no time, one hint. */
    fun reset() {
        for (row in board.cells) {
            for (cell in row) {
                if (cell.editable) {
                    cell.number = 0
                    cell.candidates = Note()
                }
            }
        }
        history = MoveHistory(board)
        updateCellLocks()
        elapsedMillis = 0
        pausedAt = -1
        hintCount = 1
        status = 1
    }

    /** A hint: the solution's number in [cell], if a hint is left and the cell lacks it; true when given. */
    fun hint(cell: Cell?): Boolean {
        val expected = solution ?: return false
        if (hintCount == 0 || cell == null || !cell.editable || cell.number == expected[cell.row][cell.column]) return false
        hintCount--
        setValue(cell, expected[cell.row][cell.column])
        return true
    }

    fun saveState(outState: Bundle) {
        outState.putLong("game_id", id)
        outState.putInt("game_type", difficulty)
        outState.putInt("game_state", status)
        outState.putLong("game_time", elapsedTime())
        outState.putInt("game_hints", hintCount)
        outState.putLong("game_pack", startTime)
        outState.putLong("game_created", timestamp)
        outState.putInt("game_year", height)
        outState.putInt("game_day", width)
        outState.putString("game_name", name)
        outState.putString("game_solution_text", note)
        outState.putSerializable("game_solution", solution)
        outState.putString("game_board", board.serialize())
        outState.putString("game_moves", history!!.serialize())
        outState.putBoolean("game_tracking", trackingMoves)
    }

    /** The game saveState wrote, with its clock stopped. */
    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    fun loadState(inState: Bundle) {
        id = inState.getLong("game_id")
        difficulty = inState.getInt("game_type")
        status = inState.getInt("game_state")
        elapsedMillis = inState.getLong("game_time")
        hintCount = inState.getInt("game_hints")
        startTime = inState.getLong("game_pack")
        timestamp = inState.getLong("game_created")
        height = inState.getInt("game_year")
        width = inState.getInt("game_day")
        name = inState.getString("game_name")
        note = inState.getString("game_solution_text")
        solution = inState.getSerializable("game_solution") as Array<IntArray>?
        board = Board.parse(inState.getString("game_board")!!)
        history = MoveHistory.parseCommands(inState.getString("game_moves")!!, board)
        trackingMoves = inState.getBoolean("game_tracking")
        pausedAt = -1
        updateCellLocks()
    }
}
