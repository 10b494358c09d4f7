package app.coroutines;

import android.content.DialogInterface;

import com.selrabex.sudokuchamp.ThemeDialog;

/**
 * Only dismisses the dialog. The clicked button index is ignored.
 */
public final class DismissDialogListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = ThemeDialog.DEFAULT_VALUE;
        dialogInterface.dismiss();
    }
}
