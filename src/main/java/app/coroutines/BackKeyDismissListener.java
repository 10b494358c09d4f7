/*
 * Key listener for a MainActivity dialog that closes the activity when back is pressed.
 */
package app.coroutines;

import android.content.DialogInterface;
import android.view.KeyEvent;

import androidx.appcompat.app.AlertDialog;

import com.selrabex.sudokuchamp.MainActivity;

public final class BackKeyDismissListener implements DialogInterface.OnKeyListener {
    public final MainActivity activity;
    public final AlertDialog dialog;

    public BackKeyDismissListener(MainActivity mainActivity, AlertDialog dialog) {
        this.activity = mainActivity;
        this.dialog = dialog;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Finishes the activity before dismissing the dialog.
            this.activity.finish();
            this.dialog.dismiss();
        }
        // Returns true for every key code, so each key event is consumed here and the dialog's own
        // key handling never runs.
        return true;
    }
}
