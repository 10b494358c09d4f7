/*
 * Stand-in for an R8 name of the decompiled code: kotlin.Function, the marker of every function type.
 */
package g5;

public interface a_2<R> extends kotlin.Function<R> {
}
