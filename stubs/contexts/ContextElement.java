/*
 * Stand-in for a name of the decompiled code: kotlin.coroutines.CoroutineContext.Element.
 */
package contexts;

public interface ContextElement {
    ContextKey getKey();
}
