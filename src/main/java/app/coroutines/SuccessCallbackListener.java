package app.coroutines;

import com.google.android.gms.tasks.OnSuccessListener;
import com.selrabex.sudokuchamp.MainActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

/**
 * Every kind forwards the success result unchanged to callback. The kind value only tells
 * instances apart and never changes behaviour.
 */
public final class SuccessCallbackListener implements OnSuccessListener {
    public final Function1 callback;
    public final int kind;

    public SuccessCallbackListener(int i, MainActivityObserver mainActivityObserver) {
        this.kind = i;
        this.callback = mainActivityObserver;
    }

    @Override
    public final void onSuccess(Object obj) {
        int i = this.kind;
        Function1 callback = this.callback;
        // All four branches are identical, so adding a kind needs no new branch unless it should
        // behave differently.
        switch (i) {
            case 0:
                ActivityScopeProvider activityScopeProvider = MainActivity.stateHolder;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            case 1:
                ActivityScopeProvider activityScopeProvider2 = MainActivity.stateHolder;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            case 2:
                ActivityScopeProvider activityScopeProvider3 = MainActivity.stateHolder;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            default:
                ActivityScopeProvider activityScopeProvider4 = MainActivity.stateHolder;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
        }
    }
}
