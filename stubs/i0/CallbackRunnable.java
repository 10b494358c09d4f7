/*
 * Stand-in for a name of the decompiled code: androidx.core's CallbackWithHandler$1, which hands
 * the retrieved typeface to the font request callback.
 */
package i0;

import android.graphics.Typeface;

import f.Sink;

public final class CallbackRunnable implements Runnable {
    public final Sink sink;
    public final Object typeface;

    public CallbackRunnable(Object owner, Sink sink, Object typeface, int kind) {
        this.sink = sink;
        this.typeface = typeface;
    }

    @Override
    public void run() {
        sink.onTypefaceRetrieved((Typeface) typeface);
    }
}
