package com.selrabex.sudokuchamp.db

import android.content.Context
import android.database.Cursor
import androidx.sqlite.db.SimpleSQLiteQuery
import app.db.DispatchHolder
import app.state.GameState
import com.selrabex.sudokuchamp.R
import com.selrabex.sudokuchamp.data.SudokuRoomDatabase
import com.selrabex.sudokuchamp.model.Pack
import com.selrabex.sudokuchamp.utils.ActivityHelper
import entity.toCompletedSudoku
import kotlinx.coroutines.runBlocking
import sudoku.Board
import sudoku.SudokuGenerator
import y4.PuzzleRecord
import y4.SudokuPuzzle
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Random

/**
 * The Activity screens' access to the app's database (SudokuRoomDatabase, shared with the fragment
 * screens): cursors for their lists, read with bound values, and games read from and written to
 * the rows through the DAOs. The old random-game tables are the sudoku table's folders 6, 7 and 8.
 */
class ChallengeDatabase(private val context: Context) {
    private val database = SudokuRoomDatabase.getDatabase(context)

    /** Runs a read with its values bound as parameters. */
    fun query(sql: String, vararg args: Any?): Cursor =
        database.openHelper.writableDatabase.query(SimpleSQLiteQuery(sql, args))

    /** The packs of a folder in id order: _id, total_time, solved and name ("Pack N"). */
    fun getPacksCursor(folder: Long): Cursor =
        query("$PACKS WHERE folder_id = ? ORDER BY _id", context.getString(R.string.pack), folder)

    fun getPack(id: Long): Pack = query("$PACKS WHERE _id = ?", context.getString(R.string.pack), id).use {
        it.moveToFirst()
        Pack(it.getString(3), it.getInt(2), it.getLong(1), it.getLong(0))
    }

    /** The puzzles of a pack in id order: _id, time, state. */
    fun getPuzzlesCursor(pack: Long): Cursor =
        query("SELECT _id, time, state FROM sudoku WHERE pack_id = ? ORDER BY _id", pack)

    /** One row for each day of the year in day order: its challenge's state, 0 for a day with none. */
    fun getChallenges(year: Int): Cursor = query(
        "WITH RECURSIVE days(day) AS (SELECT 1 UNION ALL SELECT day + 1 FROM days WHERE day < ?) " +
            "SELECT days.day AS day, IFNULL(MAX(c.state), 0) AS state FROM days " +
            "LEFT JOIN sudoku_challenge c ON c.year = ? AND c.day_number = days.day GROUP BY days.day ORDER BY days.day",
        GregorianCalendar(year, Calendar.JANUARY, 1).getActualMaximum(Calendar.DAY_OF_YEAR), year)

    /** The challenge of that day; a day with none gets a new one from the generator first. */
    fun getChallenge(year: Int, day: Int): GameState = runBlocking {
        val dao = database.challengeDao
        val row = dao.findByYearAndDay(year, day) ?: run {
            val (puzzle, solution) = SudokuGenerator.generate(Random())
            dao.insertChallenge(SudokuPuzzle(null, CHALLENGE_FOLDER, 0, 0, 0, null, puzzle, null, null, year, day, solution))
            dao.findByYearAndDay(year, day)!!
        }
        game(row.id, row.folderId, row.created, row.state, row.time, row.lastPlayed, row.data, row.puzzleNote,
            row.commandStack, row.solution).apply {
            height = year
            width = day
        }
    }

    /** A new game of the random table's folder: its first unsolved puzzle from the start. */
    fun createRandom(table: String?): GameState = loadRandom(table).apply { reset() }

    /** The game of the random table's folder left off: its first unsolved puzzle as saved. */
    fun loadRandom(table: String?): GameState =
        sudoku(runBlocking { database.sudokuDao.findFirstUnsolved(RANDOM_FOLDERS[table] ?: RANDOM_FOLDERS.values.first()) }!!)

    fun loadById(id: Long): GameState = getSudoku(id)

    fun getSudoku(id: Long): GameState = sudoku(runBlocking { database.sudokuDao.findPuzzle(id) }!!)

    /** Stores a challenge game in its row. */
    fun save(game: GameState) {
        runBlocking { database.challengeDao.updateChallenge(game.toCompletedSudoku()) }
    }

    /** Stores a puzzle or random game in its sudoku row (the old random tables are merged into it). */
    fun save(table: String?, game: GameState) {
        runBlocking {
            database.sudokuDao.update(PuzzleRecord(game.id.toInt(), game.folderId, game.created.toInt(), game.state,
                game.elapsedTime().toInt(), game.lastPlayed, game.cells.serialize(), game.name,
                game.commandStack.serialize(), game.packId.toInt(), game.solutionData))
        }
    }

    /**
     * Adds the game's time to its pack, and one solve when solved; an unsolved result of a game
     * that was solved takes that solve back.
     */
    fun saveResult(game: GameState, solved: Boolean) {
        runBlocking {
            database.packDao.addTimeSolved(game.startTime, game.elapsedTime(), if (solved) 1 else if (game.status == 2) -1 else 0)
        }
    }

    /** The database is the app's own and stays open for its other screens. */
    fun close() {
    }

    private fun sudoku(row: PuzzleRecord) = game(row.id, row.folderId, row.created, row.state, row.time,
        row.lastPlayed, row.data, row.puzzleNote, row.commandStack, row.solution).apply {
        startTime = row.packId?.toLong() ?: 0
    }

    /**
     * A game from a row's columns, as the game screen reads them: last_played holds the hints left
     * (at most 1), command_stack the moves.
     */
    private fun game(id: Int?, folder: Int?, created: Int?, state: Int?, time: Int?, hints: Int?, data: String,
                     name: String?, commands: String?, solution: String?) = GameState().apply {
        this.id = id?.toLong() ?: 0
        difficulty = folder ?: 0
        timestamp = created?.toLong() ?: 0
        status = state ?: 0
        elapsedMillis = time?.toLong() ?: 0
        hintCount = if (status == 1) 1 else minOf(hints ?: 1, 1)
        author = data
        this.name = name
        note = solution
        // A blank solution is none: the game loads it from the solution asset.
        this.solution = solution?.takeIf { it.isNotBlank() }?.let { ActivityHelper.toSolution(it) }
        board = Board.parse(data)
        updateCellLocks()
        history = if (commands.isNullOrEmpty()) DispatchHolder(board) else DispatchHolder.parseCommands(commands, board)
    }

    companion object {
        private const val CHALLENGE_FOLDER = 4

        /** The old random-game tables and the folders their puzzles are in now. */
        private val RANDOM_FOLDERS = linkedMapOf(
            "scn_random_easy_game_table" to 6,
            "scn_random_medium_game_table" to 7,
            "scn_random_expert_game_table" to 8)

        private const val PACKS = "SELECT _id, total_time, solved, ? || ' ' || (SELECT COUNT(*) FROM pack_table q " +
            "WHERE q.folder_id = p.folder_id AND q._id <= p._id) AS name FROM pack_table p"
    }
}
