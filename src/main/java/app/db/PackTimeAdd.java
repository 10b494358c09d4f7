package app.db;

import java.util.concurrent.Callable;

import g5.Unit;

import k.SharedStatement;

import w1.Database;

public final class PackTimeAdd implements Callable {
    public final PackDao owner;
    public final long timeDelta;
    public final long solvedDelta;

    public PackTimeAdd(PackDao owner, long timeDelta, long solvedDelta) {
        this.owner = owner;
        this.timeDelta = timeDelta;
        this.solvedDelta = solvedDelta;
    }

    @Override
    public Object call() {
        PackDao owner = this.owner;
        a2.SqlStatement stmt = ((k.SharedStatement) owner.addTimeStatement).acquire();

        stmt.bindLong(1, timeDelta);
        stmt.bindLong(2, solvedDelta);

        Database database = (Database) owner.database;
        // The statement is acquired before the transaction and released after it ends, even when
        // the update throws.
        database.beginTransaction();

        try {
            stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            SharedStatement sharedStmt = (SharedStatement) owner.addTimeStatement;
            sharedStmt.release(stmt);
        }

        return Unit.INSTANCE;
    }
}
