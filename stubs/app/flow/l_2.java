/*
 * Stand-in for an R8 name of the decompiled code: kotlin.jvm.functions.Function1 (the same type as
 * q5.l_2), whose invoke the decompiled code names h.
 */
package app.flow;

public interface l_2 extends q5.l_2 {
}
