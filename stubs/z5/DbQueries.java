/*
 * Stand-in for a name of the decompiled code: a static holder for Room's DBUtil.query.
 */
package z5;

import android.database.Cursor;

import androidx.room.util.DBUtil;

import w1.SqlDatabase;
import w1.SqlQuery;

public final class DbQueries {
    private DbQueries() {}

    public static Cursor runQuery(SqlDatabase database, SqlQuery query) {
        return DBUtil.query(database, query, false, null);
    }
}
