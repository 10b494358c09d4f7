/*
 * Navigation argument holder for a single int theme value. It is built from a Bundle by fromBundle
 * and compared by value.
 */
package app.coroutines;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.NavArgs;

public final class ThemeDialogArgs implements NavArgs {
    public final int currentTheme;

    public ThemeDialogArgs(int currentTheme) {
        this.currentTheme = currentTheme;
    }

    /**
     * The class loader is set before reading. A missing key throws IllegalArgumentException
     * because the argument has no default value.
     */
    public static final ThemeDialogArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        bundle.setClassLoader(ThemeDialogArgs.class.getClassLoader());
        if (bundle.containsKey("currentTheme")) {
            return new ThemeDialogArgs(bundle.getInt("currentTheme"));
        }
        throw new IllegalArgumentException("Required argument \"currentTheme\" is missing and does not have an android:defaultValue");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ThemeDialogArgs)) {
            return false;
        }
        return this.currentTheme == ((ThemeDialogArgs) obj).currentTheme;
    }

    /**
     * The hash is the int itself, so for example currentTheme 3 hashes to 3, which is consistent
     * with equals.
     */
    public int hashCode() {
        return this.currentTheme;
    }

    public String toString() {

        return "ThemeDialogArgs(currentTheme=" + this.currentTheme + ")";
    }
}
