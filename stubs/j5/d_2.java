/*
 * Stand-in for an R8 name of the decompiled code: kotlin.coroutines.Continuation.
 */
package j5;

public interface d_2 extends kotlin.coroutines.Continuation<Object> {
}
