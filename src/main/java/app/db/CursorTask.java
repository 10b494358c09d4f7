/*
 * Runs one prepared Room query against the database held in a DispatchHolder and turns the cursor
 * into a result. The kind value picks both the row mapping and the moment the query is released.
 * Kinds 0, 2 and 4 map a single full sudoku row through queryPuzzle, kind 1 maps every row to an
 * ItemRecord, and kind 3 maps one aggregate row to SolvedStats. Kinds 0, 1 and 3 back LiveData,
 * whose callable runs again on each table change, so their query is released only in finalize.
 * Every other kind runs once and releases the query right after reading.
 */
package app.db;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import b5.ItemRecord;
import b5.SolvedStats;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import y4.PuzzleRecord;

public final class CursorTask implements Callable {

    /**
     * Selects the mapping in call() and decides whether the query is released after each run or in
     * finalize().
     */
    public final int kind;
    /**
     * Only first is read here, as the RoomDatabase to query.
     */
    public final DispatchHolder holder;
    public final RoomSQLiteQuery query;

    public CursorTask(DispatchHolder holder, RoomSQLiteQuery query, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.query = query;
    }

    /**
     * Reads only the first row, and a cursor with no rows yields null. Column indices are looked
     * up by name before any row is read, so a result missing any of the eleven columns throws at
     * once. Each column maps SQL NULL to a Java null rather than to 0 or an empty string.
     */
    public final PuzzleRecord queryPuzzle() {
        Cursor c = DBUtil.query((RoomDatabase) holder.first, query, false, null);
        try {
            int iId = CursorUtil.getColumnIndexOrThrow(c, "_id");
            int iFolder = CursorUtil.getColumnIndexOrThrow(c, "folder_id");
            int iCreated = CursorUtil.getColumnIndexOrThrow(c, "created");
            int iState = CursorUtil.getColumnIndexOrThrow(c, "state");
            int iTime = CursorUtil.getColumnIndexOrThrow(c, "time");
            int iLast = CursorUtil.getColumnIndexOrThrow(c, "last_played");
            int iData = CursorUtil.getColumnIndexOrThrow(c, "data");
            int iNote = CursorUtil.getColumnIndexOrThrow(c, "puzzle_note");
            int iStack = CursorUtil.getColumnIndexOrThrow(c, "command_stack");
            int iPack = CursorUtil.getColumnIndexOrThrow(c, "pack_id");
            int iSol = CursorUtil.getColumnIndexOrThrow(c, "solution");
            PuzzleRecord rec = null;
            if (c.moveToFirst()) {
                Integer id = c.isNull(iId) ? null : Integer.valueOf(c.getInt(iId));
                Integer folder = c.isNull(iFolder) ? null : Integer.valueOf(c.getInt(iFolder));
                Integer created = c.isNull(iCreated) ? null : Integer.valueOf(c.getInt(iCreated));
                Integer state = c.isNull(iState) ? null : Integer.valueOf(c.getInt(iState));
                Integer time = c.isNull(iTime) ? null : Integer.valueOf(c.getInt(iTime));
                Integer last = c.isNull(iLast) ? null : Integer.valueOf(c.getInt(iLast));
                String data = c.isNull(iData) ? null : c.getString(iData);
                String note = c.isNull(iNote) ? null : c.getString(iNote);
                String stack = c.isNull(iStack) ? null : c.getString(iStack);
                Integer pack = c.isNull(iPack) ? null : Integer.valueOf(c.getInt(iPack));
                String solution = c.isNull(iSol) ? null : c.getString(iSol);
                rec = new PuzzleRecord(id, folder, created, state, time, last, data, note, stack, pack, solution);
            }
            return rec;
        } finally {
            // The cursor is closed even when mapping a row throws.
            c.close();
            // Kind 0 releases its query in finalize() instead.
            if (kind != 0) {
                query.release();
            }
        }
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0:
                return queryPuzzle();
            case 1: {
                // Columns are read by position 0, 1 and 2, which must match a select of _id, time
                // and state in that order.
                Cursor c = DBUtil.query((RoomDatabase) holder.first, query, false, null);
                ArrayList recs;
                try {
                    int count = c.getCount();
                    // The list is sized from getCount so it need not grow; an empty result gives
                    // an empty list, not null.
                    recs = new ArrayList(count);
                    while (c.moveToNext()) {
                        int id = c.getInt(0);
                        int time = c.getInt(1);
                        int state = c.getInt(2);
                        ItemRecord record = new ItemRecord(id, time, state);
                        recs.add(record);
                    }
                } finally {
                    // The query is not released here, so later runs can reuse it; finalize
                    // releases it.
                    c.close();
                }
                return recs;
            }
            case 3: {
                Cursor c = DBUtil.query((RoomDatabase) holder.first, query, false, null);
                SolvedStats stats;
                try {
                    // An aggregate select without GROUP BY returns one row even when no puzzle
                    // matches, so the null branch applies only to a cursor with no rows at all.
                    if (c.moveToFirst()) {
                        long time = c.getLong(0);
                        int count = c.getInt(1);
                        // The constructor takes the count first and then the summed time, the
                        // reverse of the column order.
                        stats = new SolvedStats(count, time);
                    } else {
                        stats = null;
                    }
                } finally {
                    c.close();
                }
                return stats;
            }
            // Kind 4 also lands here, and like kind 2 it has queryPuzzle release the query after
            // this single run.
            case 2:
            default:
                return queryPuzzle();
        }
    }

    /**
     * Kinds 0, 1 and 3 release their query here, once the task is no longer reachable. Every other
     * kind already released it in queryPuzzle after its run, so it only runs the inherited
     * finalize.
     */
    @Override
    public final void finalize() throws Throwable {
        switch (kind) {
            case 0:
                query.release();
                break;
            case 1:
                query.release();
                break;
            case 3:
                query.release();
                break;
            default:
                super.finalize();
                break;
        }
    }
}
