/*
 * Resumes FileDataStore.writeFile, with fields for the target File and the FileOutputStream
 * objects. runStep stores the resumed value, sets the sign bit of state and re-enters writeFile
 * with null and itself.
 */
package app.coroutines2;

import java.io.File;
import java.io.FileOutputStream;

public final class WriteFileContinuation extends continuation.SuspendStep {
    public FileDataStore store;
    public File file;
    public FileOutputStream output;
    public FileOutputStream stream;
    public Object input;
    public int state;
    public final FileDataStore owner;

    public WriteFileContinuation(FileDataStore owner, coroutine.Resumption completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object runStep(Object obj) {
        this.input = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.writeFile(null, this);
    }
}
