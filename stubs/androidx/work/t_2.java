/*
 * Stand-in for an R8 name of the decompiled code: androidx.work.Operation.State.FAILURE with its
 * throwable (N).
 */
package androidx.work;

public final class t_2 extends j6.Observer {
    public final Throwable N;

    public t_2(Throwable throwable) {
        N = throwable;
    }
}
