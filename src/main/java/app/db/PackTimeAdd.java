/*
 * Adds a time delta to one pack's stored total inside a transaction, using a shared statement
 * owned by PackDao. The delta is bound first and the pack id second, which is the order the
 * statement's parameters must expect.
 */
package app.db;

import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

public final class PackTimeAdd implements Callable {
    public final PackDao owner;
    public final long timeDelta;
    public final long packId;

    public PackTimeAdd(PackDao owner, long timeDelta, long packId) {
        this.owner = owner;
        this.timeDelta = timeDelta;
        this.packId = packId;
    }

    @Override
    public Object call() {
        SupportSQLiteStatement stmt = owner.addTimeStatement.acquire();

        stmt.bindLong(1, timeDelta);
        stmt.bindLong(2, packId);

        RoomDatabase database = owner.database;
        database.beginTransaction();

        try {
            stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // The statement is released after the transaction ends, including on failure, so later
            // calls can acquire it again.
            owner.addTimeStatement.release(stmt);
        }

        return Unit.INSTANCE;
    }
}
