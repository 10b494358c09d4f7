/*
 * Stand-in for a name of the decompiled code: a static holder for Room's
 * CursorUtil.getColumnIndexOrThrow.
 */
package x3;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

public final class ColumnUtil {
    private ColumnUtil() {}

    public static int getColumnIndexOrThrow(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
