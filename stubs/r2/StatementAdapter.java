/*
 * Stand-in for a name of the decompiled code: WorkManager's WorkProgressDao statements (kind 0
 * deletes one work spec's progress, kind 1 all of it), which the merged DAO class can run.
 */
package r2;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class StatementAdapter extends SharedSQLiteStatement {
    public final int kind;

    public StatementAdapter(Object dao, RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public String createQuery() {
        return kind == 0 ? "DELETE from WorkProgress where work_spec_id=?" : "DELETE FROM WorkProgress";
    }
}
