/*
 * Connects the puzzle loader to the Room database lifecycle. A newly created database is filled
 * with every pack. Each open checks the pending flags, both the static ones on SudokuRoomDatabase
 * and the shared ImportFlags, and runs the imports each flag asks for. Every flag is cleared
 * before its import, so the work runs once each time the flag is set. A destructive migration only
 * sets ImportFlags.pending, and the full refill happens on the open that follows.
 */
package app.data.sudoku;

import android.content.Context;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.selrabex.sudokuchamp.data.SudokuRoomDatabase;

import state.ImportFlags;

public final class SudokuDatabaseCallback extends RoomDatabase.Callback {

    // Context used to open the asset files.
    public final Context context;
    // Access importing status.
    public final ImportFlags importFlags;

    public SudokuDatabaseCallback(Context context, ImportFlags importFlags) {
        this.context = context;
        this.importFlags = importFlags;
    }

    @Override
    public final void onCreate(SupportSQLiteDatabase db) {
        SudokuDataLoader.populateAllPacks(this.context, db);
    }

    @Override
    public final void onOpen(SupportSQLiteDatabase db) {
        // Used for importing pending files.
        if (SudokuRoomDatabase.randomEasyPending) {
            // The flag is cleared even if an asset read fails, because the loader catches read
            // errors and does not rethrow them.
            SudokuRoomDatabase.randomEasyPending = false;
            SudokuDataLoader.importSolvedPuzzles(context, db, 6, "random_easy.txt");
            SudokuDataLoader.importSolvedPuzzles(context, db, 6, "easy_second.txt");
        }

        if (SudokuRoomDatabase.randomMediumPending) {
            SudokuRoomDatabase.randomMediumPending = false;
            SudokuDataLoader.importSolvedPuzzles(context, db, 7, "random_medium.txt");
            SudokuDataLoader.importSolvedPuzzles(context, db, 7, "medium_second.txt");
        }

        if (SudokuRoomDatabase.randomExpertPending) {
            SudokuRoomDatabase.randomExpertPending = false;
            SudokuDataLoader.importSolvedPuzzles(context, db, 8, "random_expert.txt");
            SudokuDataLoader.importSolvedPuzzles(context, db, 8, "hard_second.txt");
        }

        if (SudokuRoomDatabase.challengesPending) {
            SudokuRoomDatabase.challengesPending = false;
            SudokuDataLoader.insertChallenges(context, db);
        }

        if (SudokuRoomDatabase.novPending) {
            SudokuRoomDatabase.novPending = false;
            // Pack numbering for the nov files starts at 121 and is passed through the four files
            // the same way as in populateAllPacks.
            int packId = 121;
            packId = SudokuDataLoader.importPuzzleFile(context, db, 1, packId, "easy_nov.txt", 30, true);
            packId = SudokuDataLoader.importPuzzleFile(context, db, 2, packId, "medium_nov.txt", 30, true);
            packId = SudokuDataLoader.importPuzzleFile(context, db, 3, packId, "hard_nov.txt", 30, true);
            SudokuDataLoader.importPuzzleFile(context, db, 5, packId, "very_hard_nov.txt", 30, true);
        }

        // Set by migrateSudokuTable when the old easy table held exactly 1000 rows; in that case
        // only the second easy file is added.
        if (SudokuRoomDatabase.easySecondPending) {
            SudokuRoomDatabase.easySecondPending = false;
            SudokuDataLoader.importSolvedPuzzles(context, db, 6, "easy_second.txt");
        }

        if (SudokuRoomDatabase.mediumSecondPending) {
            SudokuRoomDatabase.mediumSecondPending = false;
            SudokuDataLoader.importSolvedPuzzles(context, db, 7, "medium_second.txt");
        }

        if (SudokuRoomDatabase.hardSecondPending) {
            SudokuRoomDatabase.hardSecondPending = false;
            SudokuDataLoader.importSolvedPuzzles(context, db, 8, "hard_second.txt");
        }

        // Set by onDestructiveMigration, so the rebuilt database receives every pack again.
        if (this.importFlags.pending) {
            this.importFlags.pending = false;
            SudokuDataLoader.populateAllPacks(context, db);
        }
    }

    @Override
    public final void onDestructiveMigration(SupportSQLiteDatabase db) {
        this.importFlags.pending = true;
    }
}
