/*
 * Mutable key made of a work spec id and a state, with value-based equals and hashCode.
 */
package app.work.db;

import androidx.work.y_2;

public final class WorkSpecStateKey {
    public String workSpecId;
    public y_2 state;

    @Override
    public final boolean equals(Object object) {
        if (this == object)
            return true;
        if (!(object instanceof WorkSpecStateKey))
            return false;

        WorkSpecStateKey that = (WorkSpecStateKey) object;

        // State is compared by reference. Both fields must be non-null before equals or hashCode
        // is called, since both are dereferenced.
        if (state != that.state)
            return false;
        return workSpecId.equals(that.workSpecId);

    }

    @Override
    public final int hashCode() {
        int result = workSpecId.hashCode();
        // The result is 31 times the id's hash plus the state's hash, covering the same two fields
        // that equals checks.
        result = 31 * result + state.hashCode();
        return result;
    }
}
