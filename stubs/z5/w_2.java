/*
 * Stand-in for an R8 name of the decompiled code: a static holder for lifecycleScope. Hands on to
 * androidx.lifecycle.LifecycleOwnerKt.
 */
package z5;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

public final class w_2 {
    private w_2() {}

    public static LifecycleCoroutineScope Q(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }
}
