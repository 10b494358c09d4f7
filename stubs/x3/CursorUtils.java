/*
 * Stand-in for a name of the decompiled code: a static holder for Material's (restricted)
 * ViewUtils.isLayoutRtl, handed on to ViewCompat's layout direction.
 */
package x3;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class CursorUtils {
    private CursorUtils() {}

    public static boolean isLayoutRtl(View view) {
        return ViewCompat.getLayoutDirection(view) == ViewCompat.LAYOUT_DIRECTION_RTL;
    }
}
