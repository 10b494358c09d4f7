/*
 * Holds the two reusable pack_table updates, selected by kind.
 */
package app.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class PackTotalTimeUpdate extends SharedSQLiteStatement {
    public final int kind;

    public PackTotalTimeUpdate(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public String createQuery() {
        switch (kind) {
            case 0: {
                // Total_time 120 plus delta 45 gives 165. A NULL total_time stays NULL, since NULL
                // plus a number is NULL.
                return "UPDATE pack_table SET total_time= ? + total_time WHERE _id = ?";
            }
            default: {
                // Parameters are bound in the order delta, solved count, pack id.
                return "UPDATE pack_table SET total_time= ? + total_time, solved = ? + solved WHERE _id = ?";
            }
        }
    }
}
