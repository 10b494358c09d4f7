/*
 * Supplies either the activity's default view-model factory or its view-model store when invoked
 * as a Function0, chosen by kind: 0 and 2 return the factory, and 1 and any other value return the
 * store. The branches inside each getter are identical, so kind affects only which getter invoke
 * picks.
 */
package app.coroutines;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelProviderSource extends Lambda<Object> implements Function0<Object> {
    public final ComponentActivity activity;
    public final int kind;

    public ViewModelProviderSource(ComponentActivity componentActivity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = componentActivity;
    }

    /**
     * Returns the activity's default ViewModelProvider.Factory; the not-null check throws at once
     * if the activity supplies null.
     */
    public final ViewModelProvider.Factory getDefaultFactory() {
        ComponentActivity componentActivity = this.activity;
        ViewModelProvider.Factory defaultViewModelProviderFactory;
        switch (this.kind) {
            case 0:
                defaultViewModelProviderFactory = componentActivity.getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory;
            default:
                defaultViewModelProviderFactory = componentActivity.getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory;
        }
    }

    @Override
    public final Object invoke() {
        // The result is typed as Object, so callers must cast to the type their kind implies:
        // Factory for 0 and 2, ViewModelStore otherwise.
        switch (this.kind) {
            case 0:
                return getDefaultFactory();
            case 1:
                return getViewModelStore();
            case 2:
                return getDefaultFactory();
            default:
                return getViewModelStore();
        }
    }

    /**
     * Returns the activity's ViewModelStore, the same store for every kind; view models kept there
     * outlive configuration changes of the activity.
     */
    public final ViewModelStore getViewModelStore() {
        ComponentActivity componentActivity = this.activity;
        ViewModelStore viewModelStore;
        switch (this.kind) {
            case 1:
                viewModelStore = componentActivity.getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
                return viewModelStore;
            default:
                viewModelStore = componentActivity.getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
                return viewModelStore;
        }
    }

}
