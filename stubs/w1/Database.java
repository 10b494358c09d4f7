/*
 * Stand-in for a name of the decompiled code: androidx.room.RoomDatabase, the base of the app's
 * database that the hand-written DAOs hold. assertNotSuspended is assertNotSuspendingTransaction.
 */
package w1;

import androidx.room.RoomDatabase;

public abstract class Database extends RoomDatabase {
    public void assertNotSuspended() {
        assertNotSuspendingTransaction();
    }
}
