/*
 * Stand-in for a name of the decompiled code: androidx.core's CallbackWithHandler$2, which tells
 * the font request callback the failure code.
 */
package b;

import f.Sink;

public final class ExecutorStartTask implements Runnable {
    public final Sink sink;
    public final int code;

    public ExecutorStartTask(Object owner, Sink sink, int code, int kind, int flags) {
        this.sink = sink;
        this.code = code;
    }

    @Override
    public void run() {
        sink.onTypefaceRequestFailed(code);
    }
}
