/*
 * Runs one bound RoomSQLiteQuery against the DAO's database and maps the cursor according to kind.
 * Kind 0 reads one nullable integer, kind 1 reads at most one sudoku_challenge row into a
 * SudokuPuzzle, and any other kind reads every row into a list. Kinds 0 and 1 are run once by
 * CoroutinesRoom.execute and release the query after reading. The list kind backs a LiveData that
 * may call it again, so it holds the query until finalize. Column positions are looked up by name
 * on each call, so the SELECT's column order does not matter.
 */
package app.db;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import y4.SudokuPuzzle;

public final class ChallengeQuery implements Callable {
    /**
     * Selects both the mapping in call and whether finalize releases the query. The DAO passes 0
     * for the minimum year, 1 for a single day and 2 for a month list.
     */
    public final int kind;

    public final ChallengeDao dao;
    public final RoomSQLiteQuery statement;


    public ChallengeQuery(ChallengeDao dao, RoomSQLiteQuery statement, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final void finalize() throws Throwable {
        // kind 2 releases its query only here, not after reading the cursor
        switch (kind) {
            case 2: {
                statement.release();
                return;
            }
            default: {
                // The other kinds have already released their query in call, so here they only
                // reach Object's finalize, which does nothing.
                super.finalize();
                return;
            }
        }
    }

    @Override
    public Object call() {
        Object result = null;
        switch (kind) {
            case 0: {
                Cursor cursor = DBUtil.query((RoomDatabase) dao.database, statement, false, null);
                try {
                    // MIN over no matching rows still returns one row holding NULL, so the isNull
                    // check is what yields null. An empty table gives null; rows for 2021 and 2023
                    // give 2021.
                    return cursor.moveToFirst() && !cursor.isNull(0) ? Integer.valueOf(cursor.getInt(0)) : result;
                } finally {
                    cursor.close();
                    // Release hands the query back to Room's shared pool, so this Callable must
                    // not run a second time.
                    statement.release();
                }
            }
            case 1: {
                Cursor cursor = DBUtil.query((RoomDatabase) dao.database, statement, false, null);
                try {
                    // getColumnIndexOrThrow throws when the cursor lacks a column, so a table
                    // missing any of these twelve names fails before any row is read.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
                    int folderIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "folder_id");
                    int createdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "created");
                    int stateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "state");
                    int timeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "time");
                    int lastPlayedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "last_played");
                    int dataIndex = CursorUtil.getColumnIndexOrThrow(cursor, "data");
                    int puzzleNoteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "puzzle_note");
                    int commandStackIndex = CursorUtil.getColumnIndexOrThrow(cursor, "command_stack");
                    int yearIndex = CursorUtil.getColumnIndexOrThrow(cursor, "year");
                    int dayNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "day_number");
                    int solutionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "solution");
                    // Only the first row is mapped, so further rows with the same year and day are
                    // ignored. With no row at all, result stays null.
                    if (cursor.moveToFirst()) {
                        // SQL NULL becomes a null field rather than 0, which keeps a missing value
                        // distinct from a stored zero, for example a NULL time versus 0.
                        Integer id = cursor.isNull(idIndex) ? null : Integer.valueOf(cursor.getInt(idIndex));
                        Integer folderId = cursor.isNull(folderIdIndex) ? null : Integer.valueOf(cursor.getInt(folderIdIndex));
                        Integer created = cursor.isNull(createdIndex) ? null : Integer.valueOf(cursor.getInt(createdIndex));
                        Integer state = cursor.isNull(stateIndex) ? null : Integer.valueOf(cursor.getInt(stateIndex));
                        Integer time = cursor.isNull(timeIndex) ? null : Integer.valueOf(cursor.getInt(timeIndex));
                        Integer lastPlayed = cursor.isNull(lastPlayedIndex) ? null : Integer.valueOf(cursor.getInt(lastPlayedIndex));
                        String data = cursor.isNull(dataIndex) ? null : cursor.getString(dataIndex);
                        String puzzleNote = cursor.isNull(puzzleNoteIndex) ? null : cursor.getString(puzzleNoteIndex);
                        String commandStack = cursor.isNull(commandStackIndex) ? null : cursor.getString(commandStackIndex);
                        Integer year = cursor.isNull(yearIndex) ? null : Integer.valueOf(cursor.getInt(yearIndex));
                        Integer dayNumber = cursor.isNull(dayNumberIndex) ? null : Integer.valueOf(cursor.getInt(dayNumberIndex));
                        String solution = cursor.isNull(solutionIndex) ? null : cursor.getString(solutionIndex);
                        // The twelve values are passed by position, so swapping two Integer
                        // arguments here would still compile and silently swap fields.
                        result = new SudokuPuzzle(id, folderId, created, state, time, lastPlayed, data, puzzleNote,
                                commandStack, year, dayNumber, solution);
                    }
                } finally {
                    cursor.close();
                    statement.release();
                }
                return result;
            }
            default: {
                Cursor cursor = DBUtil.query((RoomDatabase) dao.database, statement, false, null);
                ArrayList<SudokuPuzzle> list;
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
                    int folderIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "folder_id");
                    int createdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "created");
                    int stateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "state");
                    int timeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "time");
                    int lastPlayedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "last_played");
                    int dataIndex = CursorUtil.getColumnIndexOrThrow(cursor, "data");
                    int puzzleNoteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "puzzle_note");
                    int commandStackIndex = CursorUtil.getColumnIndexOrThrow(cursor, "command_stack");
                    int yearIndex = CursorUtil.getColumnIndexOrThrow(cursor, "year");
                    int dayNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "day_number");
                    int solutionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "solution");
                    // getCount sizes the list up front. moveToNext starts before the first row and
                    // visits each row once, in the ORDER BY day_number order of getMonth's query.
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        Integer id = cursor.isNull(idIndex) ? null : Integer.valueOf(cursor.getInt(idIndex));
                        Integer folderId = cursor.isNull(folderIdIndex) ? null : Integer.valueOf(cursor.getInt(folderIdIndex));
                        Integer created = cursor.isNull(createdIndex) ? null : Integer.valueOf(cursor.getInt(createdIndex));
                        Integer state = cursor.isNull(stateIndex) ? null : Integer.valueOf(cursor.getInt(stateIndex));
                        Integer time = cursor.isNull(timeIndex) ? null : Integer.valueOf(cursor.getInt(timeIndex));
                        Integer lastPlayed = cursor.isNull(lastPlayedIndex) ? null : Integer.valueOf(cursor.getInt(lastPlayedIndex));
                        String data = cursor.isNull(dataIndex) ? null : cursor.getString(dataIndex);
                        String puzzleNote = cursor.isNull(puzzleNoteIndex) ? null : cursor.getString(puzzleNoteIndex);
                        String commandStack = cursor.isNull(commandStackIndex) ? null : cursor.getString(commandStackIndex);
                        Integer year = cursor.isNull(yearIndex) ? null : Integer.valueOf(cursor.getInt(yearIndex));
                        Integer dayNumber = cursor.isNull(dayNumberIndex) ? null : Integer.valueOf(cursor.getInt(dayNumberIndex));
                        String solution = cursor.isNull(solutionIndex) ? null : cursor.getString(solutionIndex);
                        list.add(new SudokuPuzzle(id, folderId, created, state, time, lastPlayed, data, puzzleNote,
                                commandStack, year, dayNumber, solution));
                    }
                } finally {
                    // Leaving the query acquired lets each later invalidation rerun it with the
                    // same bound year and day range.
                    cursor.close();
                }
                // No matching rows gives an empty list, never null.
                return list;
            }
        }
    }
}
