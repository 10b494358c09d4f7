/*
 * The insert statement of the sudoku_challenge table (kind 7) that ChallengeDao holds as its
 * updateStatement. Kind 4 is WorkManager's progress insert, which the app never builds.
 */
package r2;

import app.db.ChallengeDao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import y4.SudokuPuzzle;

public final class InsertAdapter extends EntityInsertionAdapter<Object> {
    public final ChallengeDao dao;
    public final int kind;

    public InsertAdapter(ChallengeDao dao, RoomDatabase database, int kind) {
        super(database);
        this.dao = dao;
        this.kind = kind;
    }

    @Override
    public String createQuery() {
        return "INSERT OR ABORT INTO `sudoku_challenge` (`_id`,`folder_id`,`created`,`state`,`time`,`last_played`,`data`,`puzzle_note`,`command_stack`,`year`,`day_number`,`solution`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    /** Binds the twelve columns in order; a null field binds SQL NULL (a null id lets SQLite pick one). */
    @Override
    public void bind(SupportSQLiteStatement statement, Object entity) {
        SudokuPuzzle puzzle = (SudokuPuzzle) entity;
        Object[] values = {puzzle.id, puzzle.folderId, puzzle.created, puzzle.state, puzzle.time,
                puzzle.lastPlayed, puzzle.data, puzzle.puzzleNote, puzzle.commandStack, puzzle.year,
                puzzle.dayNumber, puzzle.solution};
        for (int i = 0; i < values.length; i++) {
            Object value = values[i];
            if (value == null) {
                statement.bindNull(i + 1);
            } else if (value instanceof String) {
                statement.bindString(i + 1, (String) value);
            } else {
                statement.bindLong(i + 1, ((Integer) value).longValue());
            }
        }
    }
}
