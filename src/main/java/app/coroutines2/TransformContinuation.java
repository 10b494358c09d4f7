/*
 * Resumes FileDataStore.transformData: each runStep saves the resumed value, turns on the sign bit
 * of state and re-enters transformData with this step.
 */
package app.coroutines2;

public final class TransformContinuation extends continuation.SuspendStep {
    public FileDataStore store;
    public Object input;
    public int state;
    public final FileDataStore owner;

    public TransformContinuation(FileDataStore owner, coroutine.Resumption completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object runStep(Object input) {
        this.input = input;
        this.state |= Integer.MIN_VALUE;
        return this.owner.transformData(this);
    }
}
