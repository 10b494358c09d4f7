/*
 * Step object for resuming FileDataStore.updateData: runStep saves its argument and calls the
 * static updateData with the owner, null and itself.
 */
package app.coroutines2;

public final class UpdateDataContinuation extends continuation.SuspendStep {
    public Object value;
    public FileDataStore store;
    public async.PendingResult pending;
    public Object input;
    public int state;
    public final FileDataStore owner;

    public UpdateDataContinuation(FileDataStore owner, coroutine.Resumption completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object runStep(Object o) {
        this.input = o;
        // Sets only the sign bit and keeps the lower state bits.
        this.state |= Integer.MIN_VALUE;
        return FileDataStore.updateData(this.owner, null, this);
    }
}
