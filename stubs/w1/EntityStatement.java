/*
 * Stand-in for a name of the decompiled code: Room's EntityInsertionAdapter and
 * EntityDeletionOrUpdateAdapter in one class (as R8 merged them): a shared statement that binds one
 * entity, then inserts it or runs the update/delete.
 */
package w1;

import a2.SqlStatement;
import k.SharedStatement;

public abstract class EntityStatement extends SharedStatement {
    /** The second argument is the merged class's kind and carries nothing here. */
    public EntityStatement(Database database, int kind) {
        super(database);
    }

    public abstract void bind(SqlStatement statement, Object entity);

    public final void insert(Object entity) {
        SqlStatement statement = acquire();
        try {
            bind(statement, entity);
            statement.executeInsert();
        } finally {
            release(statement);
        }
    }

    /** Runs the update or delete for one entity and returns the number of rows changed. */
    public final int handle(Object entity) {
        SqlStatement statement = acquire();
        try {
            bind(statement, entity);
            return statement.executeUpdateDelete();
        } finally {
            release(statement);
        }
    }
}
