/*
 * Stand-in for an R8 name of the decompiled code: an outlined string helper that appends an int and
 * a suffix and returns the text.
 */
package k1;

public final class n_2 {
    private n_2() {}

    public static String d(StringBuilder builder, int value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
