/*
 * Stand-in for a name of the decompiled code: kotlin.coroutines.CoroutineContext.Key.
 */
package contexts;

public interface ContextKey {
}
