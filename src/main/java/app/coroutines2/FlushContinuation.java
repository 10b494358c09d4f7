/*
 * Resumes FileDataStore.flush: runStep records its argument in input, sets the sign bit of state
 * and calls flush on the owner with itself.
 */
package app.coroutines2;

public final class FlushContinuation extends continuation.SuspendStep {
    public FileDataStore store;
    public Object input;
    public int state;
    public final FileDataStore owner;

    public FlushContinuation(FileDataStore owner, coroutine.Resumption completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object runStep(Object obj) {
        this.input = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.flush(this);
    }
}
