/*
 * Stand-in for an R8 name of the decompiled code: kotlin.coroutines.jvm.internal.SuspendLambda, the
 * base of a compiled suspend lambda, with create named m and invokeSuspend named o. The lambdas
 * built on it here finish without suspending, so resuming one runs its body.
 */
package l5;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public abstract class h_2 implements j5.d_2 {
    public final int arity;
    public final j5.d_2 completion;

    public h_2(int arity, j5.d_2 completion) {
        this.arity = arity;
        this.completion = completion;
    }

    public abstract j5.d_2 m(Object value, j5.d_2 completion);

    public abstract Object o(Object result);

    @Override
    public CoroutineContext getContext() {
        return completion != null ? completion.getContext() : EmptyCoroutineContext.INSTANCE;
    }

    @Override
    public void resumeWith(Object result) {
        o(result);
    }
}
