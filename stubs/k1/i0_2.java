/*
 * Stand-in for an R8 name of the decompiled code: androidx.navigation.NavDirections, whose
 * getArguments and getActionId the decompiled code names a and b.
 */
package k1;

import android.os.Bundle;

import androidx.navigation.NavDirections;

public interface i0_2 extends NavDirections {
    Bundle a();

    int b();

    @Override
    default Bundle getArguments() {
        return a();
    }

    @Override
    default int getActionId() {
        return b();
    }
}
