/*
 * Stand-in for a name of the decompiled code: a static holder for kotlinx.coroutines.Job.Key.
 */
package d4;

import kotlin.coroutines.CoroutineContext;

public final class ContextKeys {
    public static final CoroutineContext.Key<kotlinx.coroutines.Job> JOB = kotlinx.coroutines.Job.Key;

    private ContextKeys() {}
}
