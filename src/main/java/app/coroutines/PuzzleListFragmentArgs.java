/*
 * Arguments for the puzzle list screen, a pack name and a pack id; fromBundle reads both from a
 * navigation Bundle and throws IllegalArgumentException when either key is absent, while equals,
 * hashCode and toString cover both fields.
 */
package app.coroutines;

import android.os.Bundle;
import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.NavArgs;

public final class PuzzleListFragmentArgs implements NavArgs {
    public final String packName;
    public final long packId;

    public PuzzleListFragmentArgs(String packName, long packId) {
        this.packName = packName;
        this.packId = packId;
    }

    public static final PuzzleListFragmentArgs fromBundle(Bundle bundle) {
        String packName;
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        bundle.setClassLoader(PuzzleListFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("packName")) {
            // A key present with a null value still passes, so packName can be null.
            packName = bundle.getString("packName");
        } else {
            throw new IllegalArgumentException("Required argument \"packName\" is missing and does not have an android:defaultValue");
        }
        // packName is checked first, so a Bundle missing both keys reports packName.
        if (bundle.containsKey("packId")) {
            return new PuzzleListFragmentArgs(packName, bundle.getLong("packId"));
        }
        throw new IllegalArgumentException("Required argument \"packId\" is missing and does not have an android:defaultValue");
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PuzzleListFragmentArgs)) {
            return false;
        }
        PuzzleListFragmentArgs puzzleListFragmentArgs = (PuzzleListFragmentArgs) obj;
        // areEqual treats two null names as equal.
        if (!Intrinsics.areEqual(this.packName, puzzleListFragmentArgs.packName) || this.packId != puzzleListFragmentArgs.packId) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        String name = this.packName;
        int result = (name == null ? 0 : name.hashCode()) * 31;
        long j = this.packId;
        // A null name counts as 0, and the long id is folded by XOR of its high and low halves, so
        // a null name with packId 5 hashes to 5.
        return result + ((int) (j ^ (j >>> 32)));
    }

    public final String toString() {
        return "PuzzleListFragmentArgs(packName=" + this.packName + ", packId=" + this.packId + ")";
    }
}
