/*
 * Stand-in for a name of the decompiled code: holds kotlinx.coroutines' Dispatchers.IO.
 */
package concurrent;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class Pools {
    public static final CoroutineDispatcher IO = Dispatchers.getIO();

    private Pools() {}
}
