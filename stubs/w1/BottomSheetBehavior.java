/*
 * Stand-in for the private inset state of Material's BottomSheetBehavior that the decompiled
 * insets listener reaches under R8 names: insetTop (w), insetBottom (v), the padding flags (o, p,
 * q), the margin flags (s, t, u), gestureInsetBottom (m) and updatePeekHeight (G).
 */
package w1;

public class BottomSheetBehavior {
    public int w;
    public int v;
    public int m;
    public boolean o;
    public boolean p;
    public boolean q;
    public boolean s;
    public boolean t;
    public boolean u;
    public int peekHeight;

    /** Recomputes the peek height, which grows with the bottom insets. */
    public void G() {
        peekHeight = v + m;
    }
}
