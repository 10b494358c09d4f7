/*
 * Stand-in for a name of the decompiled code: AppCompat's R.styleable.AppCompatTextView (index 14 is
 * emojiCompatEnabled).
 */
package e;

public final class Styleable {
    public static final int[] ATTRS = androidx.appcompat.R.styleable.AppCompatTextView;

    private Styleable() {}
}
