/*
 * Stand-in for an R8 name of the decompiled code: the base class of compiled Kotlin lambdas
 * (kotlin.jvm.internal.Lambda), taking the function's arity.
 */
package r5;

public abstract class h_2 extends kotlin.jvm.internal.Lambda<Object> {
    public h_2(int arity) {
        super(arity);
    }
}
