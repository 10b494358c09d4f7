/*
 * The pack_table DAO: adds time (and solves) to a pack and lists the packs of a folder. Its two
 * update statements are PackTotalTimeUpdate kinds 0 and 1, run by PackTimeAdd and
 * PackTimeSolvedAdd.
 */
package app.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.List;

import entities.PuzzleProgress;

import kotlin.coroutines.Continuation;

import w1.Database;
import w1.SqlQuery;

import y3.CoroutineUtil;

import z5.DbUtil;

public final class PackDao {
    public final Object database;
    public final Object addTimeStatement;
    public final Object addTimeSolvedStatement;

    public PackDao(Database database) {
        this.database = database;
        this.addTimeStatement = new PackTotalTimeUpdate(database, 0);
        this.addTimeSolvedStatement = new PackTotalTimeUpdate(database, 1);
    }

    /** Adds time (ms) to the pack's total_time. */
    public Object addTime(long packId, long time, Continuation<Object> continuation) {
        return CoroutineUtil.execute((Database) database, new CancellationSignal(),
                new PackTimeAdd(this, time, packId), continuation);
    }

    /** Adds time (ms) to the pack's total_time and solved (may be negative) to its solved count. */
    public Object addTimeSolved(long packId, long time, int solved, Continuation<Object> continuation) {
        return CoroutineUtil.execute((Database) database, new CancellationSignal(),
                new PackTimeSolvedAdd(this, time, solved, packId), continuation);
    }

    /** The packs of one folder in id order; updated whenever pack_table changes. */
    public LiveData<List<PuzzleProgress>> getPacks(int folderId) {
        SqlQuery query = SqlQuery.acquire(1, "SELECT * FROM pack_table WHERE folder_id = ? ORDER BY _id");
        query.bindLong(1, folderId);
        return ((Database) database).getInvalidationTracker().createLiveData(new String[]{"pack_table"}, false, () -> {
            Cursor cursor = DbUtil.query((Database) database, query);
            try {
                List<PuzzleProgress> packs = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    packs.add(new PuzzleProgress(cursor.getInt(cursor.getColumnIndexOrThrow("_id")),
                            cursor.getInt(cursor.getColumnIndexOrThrow("folder_id")),
                            cursor.getLong(cursor.getColumnIndexOrThrow("total_time")),
                            cursor.getInt(cursor.getColumnIndexOrThrow("solved"))));
                }
                return packs;
            } finally {
                cursor.close();
            }
        });
    }
}
