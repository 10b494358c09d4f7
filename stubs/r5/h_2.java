/*
 * Stand-in for an R8 name of the decompiled code: the base class of compiled Kotlin lambdas
 * (kotlin.jvm.internal.Lambda), taking the function's arity. The app's lambdas built on it are
 * Unit-returning in Kotlin (observers, callbacks, click handlers).
 */
package r5;

public abstract class h_2 extends kotlin.jvm.internal.Lambda<kotlin.Unit> {
    public h_2(int arity) {
        super(arity);
    }
}
