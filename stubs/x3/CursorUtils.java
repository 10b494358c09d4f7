/*
 * Stand-in for a name of the decompiled code: a static holder for Room's
 * CursorUtil.getColumnIndexOrThrow and Material's (restricted) ViewUtils.isLayoutRtl, the latter
 * handed on to ViewCompat's layout direction.
 */
package x3;

import android.database.Cursor;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.room.util.CursorUtil;

public final class CursorUtils {
    private CursorUtils() {}

    public static int columnIndex(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }

    public static boolean isLayoutRtl(View view) {
        return ViewCompat.getLayoutDirection(view) == ViewCompat.LAYOUT_DIRECTION_RTL;
    }
}
