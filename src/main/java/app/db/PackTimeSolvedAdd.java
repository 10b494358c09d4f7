/*
 * Works like PackTimeAdd but also adds to a solved count. It binds delta, count and pack id as
 * parameters 1 to 3 of PackDao's statement and runs it in a transaction that rolls back if the
 * update throws.
 */
package app.db;

import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

public final class PackTimeSolvedAdd implements Callable {
    public final PackDao owner;
    public final long timeDelta;
    public final int solvedCount;
    public final long packId;

    public PackTimeSolvedAdd(PackDao owner, long timeDelta, int solvedCount, long packId) {
        this.owner = owner;
        this.timeDelta = timeDelta;
        this.solvedCount = solvedCount;
        this.packId = packId;
    }

    @Override
    public Object call() {
        SupportSQLiteStatement stmt = owner.addTimeSolvedStatement.acquire();

        stmt.bindLong(1, timeDelta);
        // The int count is widened to long, since binding only accepts long values.
        stmt.bindLong(2, solvedCount);
        stmt.bindLong(3, packId);

        RoomDatabase database = owner.database;
        database.beginTransaction();

        try {
            stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            owner.addTimeSolvedStatement.release(stmt);
        }

        return Unit.INSTANCE;
    }
}
