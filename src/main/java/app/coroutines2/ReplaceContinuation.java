/*
 * Resumption step for FileDataStore.replaceData, with fields for a previous and a current value.
 * runStep saves its argument, ORs Integer.MIN_VALUE into state and calls replaceData with itself,
 * then two nulls.
 */
package app.coroutines2;

public final class ReplaceContinuation extends continuation.SuspendStep {
    public FileDataStore store;
    public Object previous;
    public Object current;
    public Object input;
    public int state;
    public final FileDataStore owner;

    public ReplaceContinuation(FileDataStore owner, coroutine.Resumption completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object runStep(Object obj) {
        this.input = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.replaceData(this, null, null);
    }
}
