package app.coroutines;

import android.os.Bundle;
import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.NavArgs;

public final class PuzzleListFragmentArgs implements NavArgs {
    public final String packName;
    public final long packId;

    public PuzzleListFragmentArgs(String str, long j) {
        this.packName = str;
        this.packId = j;
    }

    /**
     * Both keys must be present or an IllegalArgumentException is thrown, and packName is checked
     * first. A key that is present but stored as null still gives a null packName.
     */
    public static final PuzzleListFragmentArgs fromBundle(Bundle bundle) {
        String str;
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // Sets the class loader before reading, so values are unpacked with this app's classes.
        bundle.setClassLoader(PuzzleListFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("packName")) {
            str = bundle.getString("packName");
        } else {
            throw new IllegalArgumentException("Required argument \"packName\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("packId")) {
            long j = bundle.getLong("packId");
            return new PuzzleListFragmentArgs(str, j);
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
        String str = puzzleListFragmentArgs.packName;
        if (!Intrinsics.areEqual(this.packName, str) || this.packId != puzzleListFragmentArgs.packId) {
            return false;
        }
        return true;
    }

    /**
     * A null packName counts as 0. The long is folded to 32 bits, so for example a null name with
     * packId 5 hashes to 5.
     */
    public final int hashCode() {
        String str = this.packName;
        int m = (str == null ? 0 : str.hashCode()) * 31;
        long j = this.packId;
        return m + ((int) (j ^ (j >>> 32)));
    }

    public final String toString() {
        return "PuzzleListFragmentArgs(packName=" + this.packName + ", packId=" + this.packId + ")";
    }
}
