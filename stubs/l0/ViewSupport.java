/*
 * Stand-in for a name of the decompiled code: a static holder for ViewCompat's onApplyWindowInsets
 * and dispatchApplyWindowInsets, over the decompiled code's insets type.
 */
package l0;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class ViewSupport {
    private ViewSupport() {}

    public static WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        return new WindowInsets(ViewCompat.onApplyWindowInsets(view, insets.insets));
    }

    public static WindowInsets dispatchApplyWindowInsets(View view, WindowInsets insets) {
        return new WindowInsets(ViewCompat.dispatchApplyWindowInsets(view, insets.insets));
    }
}
