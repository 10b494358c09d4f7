package app.coroutines;

import android.content.DialogInterface;
import android.view.KeyEvent;

import androidx.appcompat.app.AlertDialog;

import com.selrabex.sudokuchamp.MainActivity;

/**
 * Back closes the whole activity instead of only the dialog.
 */
public final class BackKeyDismissListener implements DialogInterface.OnKeyListener {
    public final MainActivity activity;
    public final AlertDialog callback;

    public BackKeyDismissListener(MainActivity mainActivity, AlertDialog dismissCallback) {
        this.activity = mainActivity;
        this.callback = dismissCallback;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        // 4 is the back key
        if (i == 4) {
            // Finishes the activity before calling the callback.
            this.activity.finish();
            this.callback.dismiss();
        }
        // Returning true for every key, not only back, means the dialog's own key handling never
        // runs.
        return true;
    }
}
