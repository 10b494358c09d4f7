/*
 * Supplies the activity's default view-model creation extras on demand through the Function0
 * invoke call. Both kind values take the same path, so kind does not change the result.
 */
package app.coroutines;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActivityExtrasProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;
    public final int kind;

    public ActivityExtrasProvider(ComponentActivity componentActivity, int i) {
        super(0);
        this.kind = i;
        this.activity = componentActivity;
    }

    /**
     * Returns the extras the activity provides by default; the not-null check throws at once if
     * the activity returns null.
     */
    public final CreationExtras getCreationExtras() {
        ComponentActivity componentActivity = this.activity;
        CreationExtras defaultViewModelCreationExtras;
        switch (this.kind) {
            case 0:
                defaultViewModelCreationExtras = componentActivity.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "this.defaultViewModelCreationExtras");
                return defaultViewModelCreationExtras;
            default:
                defaultViewModelCreationExtras = componentActivity.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "this.defaultViewModelCreationExtras");
                return defaultViewModelCreationExtras;
        }
    }

    @Override
    public final Object invoke() {
        // invoke is the Function0 entry point; every kind delegates to getCreationExtras, so the
        // caller receives a CreationExtras typed as Object.
        switch (this.kind) {
            case 0:
                return getCreationExtras();
            default:
                return getCreationExtras();
        }
    }

}
