package app.db;

import java.util.concurrent.Callable;

import g5.Unit;

import k.SharedStatement;

import w1.Database;

public final class PackTimeSolvedAdd implements Callable {
    public final PackDao owner;
    public final long timeDelta;
    public final int solvedCount;
    public final long solvedDelta;

    public PackTimeSolvedAdd(PackDao owner, long timeDelta, int solvedCount, long solvedDelta) {
        this.owner = owner;
        this.timeDelta = timeDelta;
        this.solvedCount = solvedCount;
        this.solvedDelta = solvedDelta;
    }

    @Override
    public Object call() {
        PackDao owner = this.owner;
        a2.SqlStatement stmt = ((k.SharedStatement) owner.addTimeSolvedStatement).acquire();

        stmt.bindLong(1, timeDelta);
        stmt.bindLong(2, solvedCount);
        stmt.bindLong(3, solvedDelta);

        Database database = (Database) owner.database;
        database.beginTransaction();

        try {
            stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            // The transaction ends before the statement is released, and both run even when the
            // update throws.
            database.endTransaction();
            SharedStatement sharedStmt = (SharedStatement) owner.addTimeSolvedStatement;
            sharedStmt.release(stmt);
        }

        return Unit.INSTANCE;
    }
}
