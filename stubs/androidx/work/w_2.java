/*
 * Stand-in for an R8 name of the decompiled code: androidx.work.Operation, with its IN_PROGRESS
 * state as b.
 */
package androidx.work;

public interface w_2 {
    j6.Observer b = new j6.Observer();
}
