/*
 * Stand-in for a name of the decompiled code: the base class of compiled Kotlin lambdas
 * (kotlin.jvm.internal.Lambda), taking the function's arity.
 */
package functions;

public abstract class FunctionBase extends kotlin.jvm.internal.Lambda<Object> {
    public FunctionBase(int arity) {
        super(arity);
    }
}
