/*
 * Stand-in for a name of the decompiled code: kotlinx.coroutines.CoroutineScope.
 */
package z5;

public interface CoroutineScope extends kotlinx.coroutines.CoroutineScope {
}
