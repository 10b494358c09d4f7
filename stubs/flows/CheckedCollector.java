/*
 * Stand-in for a name of the decompiled code: kotlinx.coroutines' internal SafeCollector, with
 * collectContext the context that collection started in.
 */
package flows;

import contexts.ContextElement;
import contexts.ContextKey;

public abstract class CheckedCollector {
    public Context collectContext;

    /** kotlin.coroutines.CoroutineContext: its element of a key. */
    public interface Context {
        ContextElement get(ContextKey key);
    }
}
