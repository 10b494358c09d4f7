/*
 * Stand-in for a name of the decompiled code: androidx.core's CallbackWithHandler$1, which hands
 * the retrieved typeface to the font request callback.
 */
package i0;

import android.graphics.Typeface;

import androidx.core.provider.FontsContractCompat;

public final class CallbackRunnable implements Runnable {
    public final FontsContractCompat.FontRequestCallback callback;
    public final Object typeface;

    public CallbackRunnable(Object owner, FontsContractCompat.FontRequestCallback callback, Object typeface, int kind) {
        this.callback = callback;
        this.typeface = typeface;
    }

    @Override
    public void run() {
        callback.onTypefaceRetrieved((Typeface) typeface);
    }
}
