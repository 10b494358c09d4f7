/*
 * Supplies the default view-model creation extras of a fragment's host activity, not of the
 * fragment itself, when invoked as a Function0. Kinds 0 to 5 and any other value all reach the
 * same lookup, so instances differ only in the kind they carry.
 */
package app.coroutines;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FragmentExtrasProvider extends Lambda implements Function0 {
    public final Fragment fragment;
    /**
     * Only selects a switch branch; no branch uses it to change the result.
     */
    public final int kind;

    public FragmentExtrasProvider(Fragment fragment, int i) {
        super(0);
        this.kind = i;
        this.fragment = fragment;
    }

    /**
     * requireActivity throws IllegalStateException when the fragment is not attached, so calls
     * made before attachment or after detachment fail rather than return null.
     */
    public final CreationExtras getCreationExtras() {
        Fragment fragment = this.fragment;
        CreationExtras defaultViewModelCreationExtras;
        switch (this.kind) {
            case 0:
                // The not-null check turns a null from the activity into an immediate exception
                // that names the expression.
                defaultViewModelCreationExtras = fragment.requireActivity().getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "requireActivity().defaultViewModelCreationExtras");
                return defaultViewModelCreationExtras;
            case 1:
                defaultViewModelCreationExtras = fragment.requireActivity().getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "requireActivity().defaultViewModelCreationExtras");
                return defaultViewModelCreationExtras;
            case 2:
                defaultViewModelCreationExtras = fragment.requireActivity().getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "requireActivity().defaultViewModelCreationExtras");
                return defaultViewModelCreationExtras;
            case 3:
                defaultViewModelCreationExtras = fragment.requireActivity().getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "requireActivity().defaultViewModelCreationExtras");
                return defaultViewModelCreationExtras;
            case 4:
                defaultViewModelCreationExtras = fragment.requireActivity().getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "requireActivity().defaultViewModelCreationExtras");
                return defaultViewModelCreationExtras;
            // Kind 5 and any value outside 0 to 4 land here and use the same lookup.
            default:
                defaultViewModelCreationExtras = fragment.requireActivity().getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "requireActivity().defaultViewModelCreationExtras");
                return defaultViewModelCreationExtras;
        }
    }

    @Override
    public final Object invoke() {
        // Each case delegates to getCreationExtras, whose own switch then runs; kind 5 takes case
        // 5 here and the default branch there.
        switch (this.kind) {
            case 0:
                return getCreationExtras();
            case 1:
                return getCreationExtras();
            case 2:
                return getCreationExtras();
            case 3:
                return getCreationExtras();
            case 4:
                return getCreationExtras();
            case 5:
                return getCreationExtras();
            default:
                return getCreationExtras();
        }
    }

}
