/*
 * Stand-in for a name of the decompiled code: kotlinx.coroutines' ChildHandle, the link from a job
 * to its parent.
 */
package concurrent;

public interface TaskLink {
    Task getParent();
}
