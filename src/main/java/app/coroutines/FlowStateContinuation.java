/*
 * Resumes a suspended emit on the StateCollector host by storing the resumed value and re-entering
 * emit with this object as its continuation.
 */
package app.coroutines;

import app.coroutines2.StateCollector;
import contexts.Resumable;
import steps.SuspendStep;

public final class FlowStateContinuation extends SuspendStep {
    public Object result;
    public int label;
    public final StateCollector host;

    public FlowStateContinuation(StateCollector collector, Resumable completion) {
        super(completion);
        this.host = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit flags the label as a resumption rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.host.emit(null, this);
    }
}
