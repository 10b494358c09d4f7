/*
 * Store request that bundles a combiner, a pending result, the store state and the caller's
 * execution context, all fixed at construction. The scope is accepted as PendingResultImpl but
 * stored as PendingResult.
 */
package app.coroutines2;

import app.flow.BiCombiner;

public final class ContextHolder extends StoreRequest {
    public final coroutine.ExecContext callerContext;
    public final async.PendingResult scope;
    public final BiCombiner parentContext;
    public final StoreState state;

    public ContextHolder(BiCombiner parentContext, async.PendingResultImpl scope, StoreState state,
            coroutine.ExecContext callerContext) {
        super();
        this.parentContext = parentContext;
        this.scope = scope;
        this.state = state;
        this.callerContext = callerContext;
    }
}
