/*
 * Stand-in for a name of the decompiled code: WorkManager's (restricted) SettableFuture of an
 * operation's result: set on success, setException on failure.
 */
package t2;

import androidx.work.v_2;

public final class Registry {
    public Object result;
    public Throwable failure;

    public void addWork(v_2 success) {
        result = success;
    }

    public void addTask(Throwable throwable) {
        failure = throwable;
    }
}
