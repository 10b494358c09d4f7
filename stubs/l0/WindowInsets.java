/*
 * Stand-in for a name of the decompiled code: androidx.core.view.WindowInsetsCompat. Wraps the real
 * insets and hands each call on: left()..bottom() are the system window insets, inset() replaces
 * them, getInsets(type) gives the insets of a type mask, impl.isConsumed() asks isConsumed.
 */
package l0;

import androidx.core.view.WindowInsetsCompat;

import d0.EdgeInsets;

public final class WindowInsets {
    public final WindowInsetsCompat insets;
    public final WindowInsets impl = this;

    public WindowInsets(WindowInsetsCompat insets) {
        this.insets = insets;
    }

    public boolean isConsumed() {
        return insets.isConsumed();
    }

    public int left() {
        return insets.getSystemWindowInsetLeft();
    }

    public int top() {
        return insets.getSystemWindowInsetTop();
    }

    public int right() {
        return insets.getSystemWindowInsetRight();
    }

    public int bottom() {
        return insets.getSystemWindowInsetBottom();
    }

    public WindowInsets inset(int left, int top, int right, int bottom) {
        return new WindowInsets(insets.inset(left, top, right, bottom));
    }

    public EdgeInsets getInsets(int typeMask) {
        return new EdgeInsets(insets.getInsets(typeMask));
    }
}
