/*
 * Resumption step for StoreEditor.editData; unlike the FileDataStore steps, its owner is a
 * StoreEditor.
 */
package app.coroutines2;

public final class EditDataContinuation extends continuation.SuspendStep {
    public Object current;
    public Object stored;
    public Object pending;
    public functions.ObjectHolder view;
    public FileDataStore store;
    public Object input;
    public int state;
    public final StoreEditor owner;

    public EditDataContinuation(StoreEditor owner, coroutine.Resumption completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object runStep(Object input) {
        // The resumed value is saved in input before state changes and editData runs again.
        this.input = input;
        this.state |= Integer.MIN_VALUE;
        return this.owner.editData(null, this);
    }
}
