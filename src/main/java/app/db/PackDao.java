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

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;

public final class PackDao {
    public final RoomDatabase database;
    public final SharedSQLiteStatement addTimeStatement;
    public final SharedSQLiteStatement addTimeSolvedStatement;

    public PackDao(RoomDatabase database) {
        this.database = database;
        this.addTimeStatement = new PackTotalTimeUpdate(database, 0);
        this.addTimeSolvedStatement = new PackTotalTimeUpdate(database, 1);
    }

    /** Adds time (ms) to the pack's total_time. */
    public Object addTime(long packId, long time, Continuation<Object> continuation) {
        return CoroutinesRoom.execute(database, false, new CancellationSignal(),
                new PackTimeAdd(this, time, packId), continuation);
    }

    /** Adds time (ms) to the pack's total_time and solved (may be negative) to its solved count. */
    public Object addTimeSolved(long packId, long time, int solved, Continuation<Object> continuation) {
        return CoroutinesRoom.execute(database, false, new CancellationSignal(),
                new PackTimeSolvedAdd(this, time, solved, packId), continuation);
    }

    /** The packs of one folder in id order; updated whenever pack_table changes. */
    public LiveData<List<PuzzleProgress>> getPacks(int folderId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM pack_table WHERE folder_id = ? ORDER BY _id", 1);
        query.bindLong(1, folderId);
        return database.getInvalidationTracker().createLiveData(new String[]{"pack_table"}, false, () -> {
            Cursor cursor = DBUtil.query(database, query, false, null);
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
