/*
 * Resumption step for FileDataStore.readFile, with a field that can keep a FileInputStream beside
 * the store. runStep saves its input, sets the sign bit of state and calls readFile.
 */
package app.coroutines2;

import java.io.FileInputStream;

public final class FileReadContinuation extends continuation.SuspendStep {
    public FileDataStore store;
    public FileInputStream stream;
    public Object input;
    public int state;
    public final FileDataStore owner;

    public FileReadContinuation(FileDataStore owner, coroutine.Resumption completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object runStep(Object obj) {
        this.input = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.readFile(this);
    }
}
