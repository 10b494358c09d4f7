/*
 * Button listener that closes its dialog on any click, whichever button was pressed.
 */
package app.coroutines;

import android.content.DialogInterface;


public final class DismissDialogListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
