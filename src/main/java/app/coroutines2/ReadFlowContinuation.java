/*
 * Resumption step for the static sources.DataReader.readAll, owned by a DataReader rather than a
 * store. runStep stores its argument, sets the sign bit of state and calls readAll with the owner,
 * two nulls and itself.
 */
package app.coroutines2;

import java.io.Serializable;
import java.util.Iterator;

public final class ReadFlowContinuation extends continuation.SuspendStep {
    public Serializable key;
    public Iterator iterator;
    public Object input;
    public int state;
    public final sources.DataReader owner;

    public ReadFlowContinuation(sources.DataReader owner, coroutine.Resumption completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object runStep(Object input) {
        this.input = input;
        this.state |= Integer.MIN_VALUE;
        return sources.DataReader.readAll(this.owner, null, null, this);
    }
}
