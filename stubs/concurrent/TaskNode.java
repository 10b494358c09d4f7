/*
 * Stand-in for a name of the decompiled code: kotlinx.coroutines' JobSupport, with PARENT the
 * updater of its parent-handle field.
 */
package concurrent;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class TaskNode {
    public static final AtomicReferenceFieldUpdater<TaskNode, Object> PARENT =
            AtomicReferenceFieldUpdater.newUpdater(TaskNode.class, Object.class, "parentHandle");

    public volatile Object parentHandle;
}
