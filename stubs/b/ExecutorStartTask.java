/*
 * Stand-in for a name of the decompiled code: androidx.core's CallbackWithHandler$2, which tells
 * the font request callback the failure code.
 */
package b;

import androidx.core.provider.FontsContractCompat;

public final class ExecutorStartTask implements Runnable {
    public final FontsContractCompat.FontRequestCallback callback;
    public final int code;

    public ExecutorStartTask(Object owner, FontsContractCompat.FontRequestCallback callback, int code, int kind, int flags) {
        this.callback = callback;
        this.code = code;
    }

    @Override
    public void run() {
        callback.onTypefaceRequestFailed(code);
    }
}
