/*
 * Checks the app's Room database under Robolectric: the rows seeded from the bundled asset files
 * on first open, a saved game and the solved statistics drawn from it, pack counters, challenge
 * months and the earliest year, and the upgrade of a version-6 file. Each test gets its database
 * from getDatabase, reads LiveData queries through await and suspend DAO calls through
 * runBlocking. close then shuts the database and clears the stored singleton.
 */
package com.selrabex.sudokuchamp.data

import android.os.Looper
import androidx.lifecycle.LiveData
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import y4.SudokuPuzzle

@RunWith(RobolectricTestRunner::class)
class SudokuRoomDatabaseTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Building the database does not open its file; Room opens it, creating or upgrading, at the
     * first DAO call, so the version-6 test can still write the old file first.
     */
    private val db = SudokuRoomDatabase.getDatabase(context)

    @After
    fun close() {
        db.close()
        // Clearing the private static instance field makes the next test's getDatabase build a new
        // database instead of returning this closed one.
        SudokuRoomDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    /** The value the LiveData gets once Room's query has run. */
    private fun <T> LiveData<T>.await(): T {
        // NONE marks that nothing has arrived yet, so a query that emits null still counts as a
        // result.
        var value: Any? = NONE
        val observer = androidx.lifecycle.Observer<T> { value = it }
        // An observer makes the LiveData active, and that is what starts Room's query.
        observeForever(observer)
        // Up to 200 rounds of idling the main looper and sleeping 10 ms, about two seconds, let
        // the query post its value; after a value arrives, return@repeat ends only that round.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (value !== NONE) return@repeat
            Thread.sleep(10)
        }
        removeObserver(observer)
        @Suppress("UNCHECKED_CAST")
        return value as T
    }

    private fun asset(name: String) = context.assets.open(name).bufferedReader().readLines()

    @Test
    fun aNewDatabaseIsFilledFromTheAssets() {
        // Full packs of the old, very hard and nov files get pack rows in file order.
        assertEquals(listOf(1, 2, 8), db.packDao.getPacks(1).await().map { it.id })
        assertEquals(listOf(3, 4, 9), db.packDao.getPacks(2).await().map { it.id })
        assertEquals(listOf(5, 6, 10), db.packDao.getPacks(3).await().map { it.id })
        assertEquals(listOf(7, 11), db.packDao.getPacks(5).await().map { it.id })
        // Pack 1: ten old easy puzzles, then twenty from the scn file.
        val pack = db.sudokuDao.getPuzzles(1).await()
        assertEquals(30, pack.size)
        val first = runBlocking { db.sudokuDao.findPuzzle(pack[0].id.toLong()) }!!
        assertEquals(asset("easy_old.txt")[0], first.data)
        // One challenge per puzzle/solution pair of the file, from January 1st 2022 on.
        val challenges = asset("new_chall.txt")
        // Days 1 to 31 of 2022; the size check means every pair in the file lands in January.
        val january = db.challengeDao.getMonth(2022, 1, 31).await()
        assertEquals(challenges.size / 2, january.size)
        assertEquals((1..challenges.size / 2).toList(), january.map { it.dayNumber })
        val day2 = runBlocking { db.challengeDao.findByYearAndDay(2022, 2) }!!
        assertEquals(challenges[2], day2.data)
        assertEquals(challenges[3], day2.solution)
        // Random folders hold their puzzles with solutions, unsolved.
        val random = runBlocking { db.sudokuDao.findFirstUnsolved(7) }!!
        assertEquals(asset("random_medium.txt")[0], random.data)
        assertEquals(asset("random_medium.txt")[1], random.solution)
    }

    @Test
    fun aSavedGameIsReadBack() {
        val row = runBlocking { db.sudokuDao.findPuzzle(1) }!!
        row.state = 2
        row.time = 61000
        row.commandStack = "1|c5|"
        runBlocking { db.sudokuDao.update(row) }

        val back = db.sudokuDao.getPuzzle(1).await()!!
        assertEquals(2, back.state)
        assertEquals(61000, back.time)
        assertEquals("1|c5|", back.commandStack)
        assertEquals(row.data, back.data)
        // Only this row is at state 2, so the seeded rows add nothing to the solve count or the
        // time played.
        val stats = db.sudokuDao.getSolvedStats().await()
        assertEquals(1, stats.solvedCount)
        assertEquals(61000L, stats.timePlayed)
        // The solved first puzzle is skipped when looking for the first unsolved one of its folder.
        assertEquals(2, runBlocking { db.sudokuDao.findFirstUnsolved(row.folderId!!) }!!.id)
    }

    @Test
    fun timeAndSolvesAddUpOnThePack() {
        runBlocking {
            // addTime adds only time; addTimeSolved adds time and solves: 1500 + 2500 = 4000 ms
            // and one solve on pack 2.
            db.packDao.addTime(2, 1500)
            db.packDao.addTimeSolved(2, 2500, 1)
        }
        val pack = db.packDao.getPacks(1).await().single { it.id == 2 }
        assertEquals(4000L, pack.totalTime)
        assertEquals(1, pack.solved)
        assertEquals(0, db.packDao.getPacks(1).await().single { it.id == 1 }.solved)
    }

    @Test
    fun aStoredChallengeMonthAndTheEarliestYear() {
        // Days 32 to 59 are February in a non-leap year; before the insert, nothing is stored for
        // 2019.
        assertNull(db.challengeDao.getMonth(2019, 32, 59).await().firstOrNull())
        val generated = SudokuPuzzle(null, 4, 0, 0, 0, 0, "0".repeat(81), null, null, 2019, 40, "1".repeat(81))
        runBlocking { db.challengeDao.insertChallenge(generated) }

        val february = db.challengeDao.getMonth(2019, 32, 59).await()
        assertEquals(listOf(40), february.map { it.dayNumber })
        assertEquals(2019, runBlocking { db.challengeDao.getMinYear() })
        february[0].state = 2
        runBlocking { db.challengeDao.updateChallenge(february[0]) }
        assertEquals(2, runBlocking { db.challengeDao.findByYearAndDay(2019, 40) }!!.state)
        runBlocking { db.challengeDao.deleteChallenge(february[0]) }
        // With the 2019 row gone, the earliest year is again 2022, the year of the seeded
        // challenges.
        assertEquals(2022, runBlocking { db.challengeDao.getMinYear() })
    }

    @Test
    fun aVersion6DatabaseGetsTheOldRandomGamesAndThePendingImports() {
        val columns = "folder_id INTEGER, created INTEGER, state INTEGER, time INTEGER, last_played INTEGER, " +
            "data TEXT, puzzle_note TEXT, command_stack TEXT, pack_id INTEGER, solution TEXT"
        // The old file goes under the database name before any DAO call opens it; mkdirs creates
        // the databases folder if it is missing.
        val old = android.database.sqlite.SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("sudoku_database").apply { parentFile!!.mkdirs() }, null)
        old.execSQL("CREATE TABLE sudoku (_id INTEGER PRIMARY KEY, $columns)")
        old.execSQL("CREATE TABLE scn_random_easy_game_table (_id INTEGER PRIMARY KEY, $columns)")
        old.execSQL("CREATE TABLE pack_table (_id INTEGER, folder_id INTEGER, total_time INTEGER, solved INTEGER, PRIMARY KEY(_id))")
        old.execSQL("CREATE TABLE sudoku_challenge (_id INTEGER, folder_id INTEGER, created INTEGER, state INTEGER, time INTEGER, " +
            "last_played INTEGER, data TEXT, puzzle_note TEXT, command_stack TEXT, year INTEGER, day_number INTEGER, solution TEXT, PRIMARY KEY(_id))")
        // As the first row of an INTEGER PRIMARY KEY table it gets _id 1, which findPuzzle(1)
        // reads back.
        old.execSQL("INSERT INTO sudoku (folder_id, state, data, pack_id) VALUES (1, 2, '${"1".repeat(81)}', 1)")
        old.execSQL("INSERT INTO scn_random_easy_game_table (folder_id, state, data, pack_id) VALUES (6, 1, '${"6".repeat(81)}', 0)")
        // Setting user_version to 6 makes Room run its upgrade steps from version 6 when it opens
        // the file.
        old.version = 6
        old.close()

        // The old rows stay, the easy random game joins them; the missing medium table brings the
        // medium random files, and the challenges and nov packs come in on open.
        assertEquals("1".repeat(81), runBlocking { db.sudokuDao.findPuzzle(1) }!!.data)
        assertEquals("6".repeat(81), runBlocking { db.sudokuDao.findFirstUnsolved(6) }!!.data)
        assertEquals(asset("random_medium.txt")[0], runBlocking { db.sudokuDao.findFirstUnsolved(7) }!!.data)
        assertEquals(asset("new_chall.txt")[0], runBlocking { db.challengeDao.findByYearAndDay(2022, 1) }!!.data)
        assertEquals(30, db.sudokuDao.getPuzzles(121).await().size)
    }

    private companion object {
        val NONE = Any()
    }
}
