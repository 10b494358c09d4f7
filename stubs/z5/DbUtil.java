/*
 * Stand-in for a name of the decompiled code: a static holder for Room's DBUtil.query and
 * androidx.core's Preconditions.checkArgument.
 */
package z5;

import android.database.Cursor;

import androidx.core.util.Preconditions;
import androidx.room.util.DBUtil;

import w1.Database;
import w1.SqlQuery;

public final class DbUtil {
    private DbUtil() {}

    public static Cursor query(Database database, SqlQuery query) {
        return DBUtil.query(database, query, false, null);
    }

    public static void check(boolean condition, String message) {
        Preconditions.checkArgument(condition, message);
    }
}
