/*
 * Stand-in for a name of the decompiled code: androidx.sqlite.db.SupportSQLiteDatabase as the data
 * loader uses it. Wraps the real database: query runs a query, execute is execSQL.
 */
package sqlite;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;

public final class SqlDatabase {
    public final SupportSQLiteDatabase database;

    public SqlDatabase(SupportSQLiteDatabase database) {
        this.database = database;
    }

    public Cursor query(String sql) {
        return database.query(sql);
    }

    public void execute(String sql) {
        database.execSQL(sql);
    }
}
