package com.selrabex.sudokuchamp.data

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.data.sudoku.SudokuDataLoader
import app.data.sudoku.SudokuDatabaseCallback
import app.db.ChallengeDao
import app.db.DispatchHolder
import app.db.PackDao
import entities.PuzzleProgress
import state.ImportFlags
import y4.PuzzleRecord
import y4.SudokuPuzzle

/**
 * The app's database: the sudoku, pack_table and sudoku_challenge tables, filled from the asset
 * files when it is created. Its DAOs are the hand-written classes of app.db.
 */
@Database(entities = [PuzzleRecord::class, SudokuPuzzle::class, PuzzleProgress::class], version = 8, exportSchema = false)
abstract class SudokuRoomDatabase : RoomDatabase() {

    /** The sudoku_challenge table. */
    val challengeDao: ChallengeDao by lazy { ChallengeDao(this, 0) }

    /** The sudoku table. */
    val sudokuDao: DispatchHolder by lazy { DispatchHolder(this, 0) }

    /** The pack_table table. */
    val packDao: PackDao by lazy { PackDao(this) }

    companion object {
        // Imports that a migration left for the next open (see SudokuDatabaseCallback.onOpen).
        @JvmField var randomEasyPending = false
        @JvmField var randomMediumPending = false
        @JvmField var randomExpertPending = false
        @JvmField var challengesPending = false
        @JvmField var novPending = false
        @JvmField var easySecondPending = false
        @JvmField var mediumSecondPending = false
        @JvmField var hardSecondPending = false

        @Volatile
        private var instance: SudokuRoomDatabase? = null

        /** The one database of the app, created (and filled) on first use. */
        @JvmStatic
        fun getDatabase(context: Context): SudokuRoomDatabase =
            instance ?: synchronized(this) {
                instance ?: Room.databaseBuilder(context.applicationContext, SudokuRoomDatabase::class.java, "sudoku_database")
                    .addCallback(SudokuDatabaseCallback(context.applicationContext, ImportFlags()))
                    .addMigrations(SudokuDataLoader.migrationTo7, SudokuDataLoader.migrationTo8)
                    .fallbackToDestructiveMigration(true)
                    .build()
                    .also { instance = it }
            }
    }
}
