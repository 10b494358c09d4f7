/*
 * Holds the folder id and name that a pack screen is opened with, read from a navigation argument
 * Bundle. Equality is by value, so two instances with the same arguments compare equal.
 */
package app.coroutines;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.NavArgs;

public final class PackFragmentArgs implements NavArgs {
    public final long folderId;
    public final String name;

    public PackFragmentArgs(long folderId, String name) {
        this.folderId = folderId;
        this.name = name;
    }

    /**
     * Both keys are required: a missing key, or a name key holding null, throws
     * IllegalArgumentException instead of returning partial arguments.
     */
    public static final PackFragmentArgs fromBundle(Bundle bundle) {
        String name;
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // The class loader is set before reading so the Bundle can unparcel values with this app's
        // classes.
        bundle.setClassLoader(PackFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("folderId")) {
            throw new IllegalArgumentException("Required argument \"folderId\" is missing and does not have an android:defaultValue");
        }
        // getLong is read only after containsKey, because it would return 0 for a missing key.
        long folderId = bundle.getLong("folderId");
        if (bundle.containsKey("name")) {
            name = bundle.getString("name");
            if (name == null) {
                throw new IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"name\" is missing and does not have an android:defaultValue");
        }
        return new PackFragmentArgs(folderId, name);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PackFragmentArgs)) {
            return false;
        }
        PackFragmentArgs packFragmentArgs = (PackFragmentArgs) obj;
        if (this.folderId != packFragmentArgs.folderId) {
            return false;
        }
        return Intrinsics.areEqual(this.name, packFragmentArgs.name);
    }

    @Override
    public final int hashCode() {
        long j = this.folderId;
        // folderId is hashed as its high and low 32 bits xored, times 31, plus the name's hash.
        // Example: folderId 5 gives 5 * 31 = 155, plus the name's hash.
        return this.name.hashCode() + (((int) (j ^ (j >>> 32))) * 31);
    }

    @Override
    public final String toString() {
        return "PackFragmentArgs(folderId=" + this.folderId + ", name=" + this.name + ")";
    }
}
