/*
 * Radio group listener for ThemeDialog that turns the checked button into a theme number and
 * applies it by launching ThemeDialogApplier in the host activity's lifecycle scope.
 */
package app.coroutines;

import android.view.View;
import android.widget.RadioGroup;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.selrabex.sudokuchamp.R;
import com.selrabex.sudokuchamp.ThemeDialog;

import androidx.fragment.app.FragmentActivity;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ThemeRadioListener implements RadioGroup.OnCheckedChangeListener {
    public final ThemeDialog fragment;

    public ThemeRadioListener(ThemeDialog themeDialog) {
        this.fragment = themeDialog;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        ThemeDialog themeDialog = this.fragment;
        Intrinsics.checkNotNullParameter(themeDialog, "this$0");
        View findViewById = radioGroup.findViewById(checkedId);
        // checkNotNullExpressionValue throws if no view in the group has checkedId.
        Intrinsics.checkNotNullExpressionValue(findViewById, "group.findViewById(checkedId)");
        // Work happens only when the found button reports itself checked.
        if (((MaterialRadioButton) findViewById).isChecked()) {
            // Blue, cream and dark give 1, 2 and 3; any other id keeps 0.
            int theme = 0;
            switch (checkedId) {
                case R.id.radioBlue:
                    theme = 1;
                    break;
                case R.id.radioCream:
                    theme = 2;
                    break;
                case R.id.radioDark:
                    theme = 3;
                    break;
            }
            FragmentActivity requireActivity = themeDialog.requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
            // The coroutine uses the activity's scope, so it is tied to the activity's lifecycle
            // rather than the dialog's.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(requireActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ThemeDialogApplier(themeDialog, theme, null));
        }
    }
}
