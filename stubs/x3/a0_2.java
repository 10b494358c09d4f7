/*
 * Stand-in for an R8 name of the decompiled code: a static holder for Kotlin and AndroidX extension
 * functions (findNavController, viewModelScope, throwOnFailure). Each member hands on to the
 * real library call.
 */
package x3;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

public final class a0_2 {
    private a0_2() {}

    public static NavController y(Fragment fragment) {
        return NavHostFragment.findNavController(fragment);
    }

    public static CoroutineScope O(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }

    public static void A0(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
