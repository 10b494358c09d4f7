/*
 * Stand-in for a name of the decompiled code: kotlinx.coroutines' internal ScopeCoroutine, a job
 * that scoped builders run in.
 */
package scopes;

public abstract class ScopedTask extends concurrent.TaskNode implements concurrent.Task {
}
