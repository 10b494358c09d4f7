/*
 * Stand-in for a name of the decompiled code: a static holder for lifecycleScope. Hands on to
 * androidx.lifecycle.LifecycleOwnerKt.
 */
package concurrent;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

public final class Scopes {
    private Scopes() {}

    public static LifecycleCoroutineScope lifecycleScope(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }
}
