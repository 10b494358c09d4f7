/*
 * Stand-in for an R8 name of the decompiled code: androidx.work.Operation.State.SUCCESS.
 */
package androidx.work;

public final class v_2 extends j6.Observer {
}
