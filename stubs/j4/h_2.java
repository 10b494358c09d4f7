/*
 * Stand-in for an R8 name of the decompiled code: UMP's FormError (fields a = error code, b =
 * message). Not the real service; com.google.android.ump.FormError extends it, so a FormError is
 * what the decompiled listeners read.
 */
package j4;

public class h_2 {
    public final int a;
    public final String b;

    public h_2(int errorCode, String message) {
        this.a = errorCode;
        this.b = message;
    }
}
