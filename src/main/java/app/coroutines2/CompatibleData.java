/*
 * Store state that pairs data with an expected hash; checkHash recomputes the hash to detect
 * mutation.
 */
package app.coroutines2;

public final class CompatibleData extends StoreState {
    public final Object data;
    public final int hash;

    public CompatibleData(Object data, int hash) {
        super();
        this.data = data;
        this.hash = hash;
    }

    public final void checkHash() {
        boolean areEqual;
        Object obj = this.data;
        // Null data counts as hash 0, so null with hash 0 passes, and any other mismatch throws.
        if ((obj != null ? obj.hashCode() : 0) == this.hash) {
            areEqual = true;
        } else {
            areEqual = false;
        }
        if (!areEqual) {
            throw new IllegalStateException("Data in DataStore was mutated but DataStore is only compatible with Immutable types.".toString());
        }
    }
}
