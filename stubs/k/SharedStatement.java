/*
 * Stand-in for a name of the decompiled code: androidx.room.SharedSQLiteStatement. acquire hands
 * out the real compiled statement under the decompiled code's statement type (a2.SqlStatement),
 * and release gives the real one back.
 */
package k;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import a2.SqlStatement;
import w1.Database;

public abstract class SharedStatement extends SharedSQLiteStatement {
    public SharedStatement(Database database) {
        super(database);
    }

    @Override
    public SqlStatement acquire() {
        return new SqlStatement(super.acquire());
    }

    @Override
    public void release(SupportSQLiteStatement statement) {
        super.release(statement instanceof SqlStatement ? ((SqlStatement) statement).statement : statement);
    }
}
