/*
 * Stand-in for a name of the decompiled code: androidx.room.RoomDatabase as the sudoku-table DAO
 * (DispatchHolder, CursorTask) names it; the same database as w1.Database.
 */
package w1;

public abstract class SqlDatabase extends Database {
}
