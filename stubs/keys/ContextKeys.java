/*
 * Stand-in for a name of the decompiled code: a static holder for kotlinx.coroutines' Job.Key.
 */
package keys;

import contexts.ContextKey;

public final class ContextKeys {
    public static final ContextKey TASK = new ContextKey() {
    };

    private ContextKeys() {}
}
