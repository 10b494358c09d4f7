/*
 * Stand-in for a name of the decompiled code: Material's package-private SnackbarManager$1, the
 * Handler.Callback of the snackbar timeout messages. No snackbar is shown through it here, so it
 * handles no message.
 */
package f4;

import android.os.Handler;
import android.os.Message;

public final class HandlerCallback implements Handler.Callback {
    public final Object manager;

    public HandlerCallback(Object manager) {
        this.manager = manager;
    }

    @Override
    public boolean handleMessage(Message message) {
        return false;
    }
}
