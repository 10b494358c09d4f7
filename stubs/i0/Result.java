/*
 * Stand-in for a name of the decompiled code: androidx.core's package-private
 * FontRequestWorker.TypefaceResult: a typeface (value) or a failure code (status).
 */
package i0;

public final class Result {
    public final Object value;
    public final int status;

    public Result(Object value, int status) {
        this.value = value;
        this.status = status;
    }
}
