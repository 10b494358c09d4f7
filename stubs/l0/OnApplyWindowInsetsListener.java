/*
 * Stand-in for a name of the decompiled code: androidx.core.view.OnApplyWindowInsetsListener, over
 * the decompiled code's insets type.
 */
package l0;

import android.view.View;

public interface OnApplyWindowInsetsListener {
    WindowInsets onApplyWindowInsets(View view, WindowInsets insets);
}
