/*
 * The database's migrations, one class for both (kind 7 and 8): kind n upgrades version n - 1 to
 * n. Kind 7 merges the old random-game tables into the sudoku table; kind 8 flags the challenge
 * and nov puzzle files, which the database's open callback then imports.
 */
package worker;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.selrabex.sudokuchamp.data.SudokuRoomDatabase;

import app.data.sudoku.SudokuDataLoader;

public final class WorkerPool extends Migration {
    public final int kind;

    public WorkerPool(int kind) {
        super(kind - 1, kind);
        this.kind = kind;
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        if (kind == 7) {
            SudokuDataLoader.migrateSudokuTable(db);
        } else {
            SudokuRoomDatabase.challengesPending = true;
            SudokuRoomDatabase.novPending = true;
        }
    }
}
