/*
 * Stand-in for a name of the decompiled code: androidx.core.graphics.Insets; wraps the real one and
 * gives its four sides as fields.
 */
package d0;

import androidx.core.graphics.Insets;

public final class EdgeInsets {
    public final Insets insets;
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public EdgeInsets(Insets insets) {
        this.insets = insets;
        left = insets.left;
        top = insets.top;
        right = insets.right;
        bottom = insets.bottom;
    }

    public static EdgeInsets of(android.graphics.Insets insets) {
        return new EdgeInsets(Insets.toCompatInsets(insets));
    }

    @Override
    public String toString() {
        return insets.toString();
    }
}
