/*
 * Stand-in for a name of the decompiled code: an unidentified library step run under a lock on
 * Material's snackbar state; it has nothing to do here.
 */
package a3;

public final class ObjectUtil {
    private ObjectUtil() {}

    public static void process(Object value) {
    }
}
