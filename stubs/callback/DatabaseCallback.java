/*
 * Stand-in for a name of the decompiled code: androidx.room.RoomDatabase.Callback. Hands Room's
 * database to the app's callback wrapped as sqlite.SqlDatabase.
 */
package callback;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import sqlite.SqlDatabase;

public abstract class DatabaseCallback extends RoomDatabase.Callback {
    public void onCreate(SqlDatabase db) {}

    public void onOpen(SqlDatabase db) {}

    public void onDestructiveMigration(SqlDatabase db) {}

    @Override
    public final void onCreate(SupportSQLiteDatabase db) {
        onCreate(new SqlDatabase(db));
    }

    @Override
    public final void onOpen(SupportSQLiteDatabase db) {
        onOpen(new SqlDatabase(db));
    }

    @Override
    public final void onDestructiveMigration(SupportSQLiteDatabase db) {
        onDestructiveMigration(new SqlDatabase(db));
    }
}
