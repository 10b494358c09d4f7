/*
 * Stand-in for an R8 name of the decompiled code: Material's (restricted) ViewUtils.RelativePadding,
 * the padding a view had: start (a), top (b), end (c), bottom (d).
 */
package androidx.recyclerview.widget;

public final class z0_2 {
    public final int a;
    public final int b;
    public final int c;
    public final int d;

    public z0_2(int start, int top, int end, int bottom) {
        a = start;
        b = top;
        c = end;
        d = bottom;
    }
}
