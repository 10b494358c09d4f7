package app.coroutines;

import com.google.android.gms.tasks.OnSuccessListener;
import com.selrabex.sudokuchamp.MainActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * Every kind forwards the success result unchanged to callback. The kind value only tells
 * instances apart and never changes behaviour.
 */
public final class SuccessCallbackListener implements OnSuccessListener {
    public final q5.l_2 callback;
    public final int kind;

    public SuccessCallbackListener(int i, MainActivityObserver mainActivityObserver) {
        this.kind = i;
        this.callback = mainActivityObserver;
    }

    @Override
    public final void onSuccess(Object obj) {
        int i = this.kind;
        q5.l_2 callback = this.callback;
        // All four branches are identical, so adding a kind needs no new branch unless it should
        // behave differently.
        switch (i) {
            case 0:
                ActivityScopeProvider activityScopeProvider = MainActivity.stateHolder;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.h(obj);
                return;
            case 1:
                ActivityScopeProvider activityScopeProvider2 = MainActivity.stateHolder;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.h(obj);
                return;
            case 2:
                ActivityScopeProvider activityScopeProvider3 = MainActivity.stateHolder;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.h(obj);
                return;
            default:
                ActivityScopeProvider activityScopeProvider4 = MainActivity.stateHolder;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.h(obj);
                return;
        }
    }
}
