/*
 * Stand-in for a name of the decompiled code: the base class of compiled Kotlin lambdas
 * (kotlin.jvm.internal.Lambda), taking the function's arity.
 */
package functions;

@SuppressWarnings("rawtypes")
public abstract class FunctionBase extends kotlin.jvm.internal.Lambda {
    public FunctionBase(int arity) {
        super(arity);
    }
}
