/*
 * Stand-in for a name of the decompiled code: kotlinx.coroutines.Job, an element of a context.
 */
package concurrent;

public interface Task extends contexts.ContextElement {
}
