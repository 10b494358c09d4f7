/*
 * Task success listener that forwards the result, unchanged, to a stored one-argument function
 * given as a MainActivityObserver.
 */
package app.coroutines;

import com.google.android.gms.tasks.OnSuccessListener;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class SuccessCallbackListener implements OnSuccessListener {
    public final Function1 callback;
    /**
     * Accepted without checking; each value, including ones outside 0 to 2, runs the same
     * forwarding.
     */
    public final int kind;

    public SuccessCallbackListener(int kind, MainActivityObserver mainActivityObserver) {
        this.kind = kind;
        this.callback = mainActivityObserver;
    }

    @Override
    public final void onSuccess(Object obj) {
        Function1 callback = this.callback;
        // The four branches are identical: each throws if callback is null and otherwise invokes
        // it with obj.
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            default:
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
        }
    }
}
