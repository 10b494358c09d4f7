/*
 * Resumes FileDataStore.writeData and keeps stored and output values in fields; runStep records
 * its argument, sets the top bit of state and calls writeData again.
 */
package app.coroutines2;

public final class WriteContinuation extends continuation.SuspendStep {
    public Object stored;
    public Object output;
    public Object input;
    public int state;
    public final FileDataStore owner;

    public WriteContinuation(FileDataStore owner, coroutine.Resumption completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object runStep(Object input) {
        this.input = input;
        this.state |= Integer.MIN_VALUE;
        return this.owner.writeData(this);
    }
}
