/*
 * Carries FileDataStore.readData across resumptions, with fields that can hold a store, key,
 * iterator, element and editor.
 */
package app.coroutines2;

import java.io.Serializable;
import java.util.Iterator;

public final class ReadDataContinuation extends continuation.SuspendStep {
    public FileDataStore store;
    public Object current;
    public Serializable key;
    public Object element;
    public StoreEditor entry;
    public Iterator iterator;
    public Object input;
    public int state;
    public final FileDataStore owner;

    public ReadDataContinuation(FileDataStore owner, coroutine.Resumption completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object runStep(Object input) {
        this.input = input;
        // Integer.MIN_VALUE is 0x80000000, so the OR sets only the sign bit; e.g. state 2 becomes
        // -2147483646.
        this.state |= Integer.MIN_VALUE;
        // Re-enters readData on the owner, passing this step.
        return this.owner.readData(this);
    }
}
