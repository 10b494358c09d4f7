/*
 * Click listener for MainActivity dialogs with the branch picked by which: 0 dismisses the dialog
 * and launches ActivityDelayCoroutine in the activity's lifecycle scope, 1 finishes the activity,
 * and any other value shares the app's store link as plain text.
 */
package app.coroutines;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;

import com.selrabex.sudokuchamp.MainActivity;
import com.selrabex.sudokuchamp.R;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class MainActivityDialogListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    /**
     * Any value other than 0 and 1 selects the share branch.
     */
    public final int which;

    public MainActivityDialogListener(MainActivity mainActivity, int which) {
        this.which = which;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        MainActivity mainActivity = this.activity;
        switch (this.which) {
            case 0:
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // The dialog closes before the coroutine starts.
                dialogInterface.dismiss();
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(mainActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ActivityDelayCoroutine(mainActivity, null));
                return;
            case 1:
                mainActivity.finish();
                return;
            default:
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                // The shared text is the share_msg string followed by a space and the store URL.
                intent.putExtra("android.intent.extra.TEXT", mainActivity.getString(R.string.share_msg) + " https://play.google.com/store/apps/details?id=com.selrabex.sudokuchamp");
                intent.setType("text/plain");
                // If no app accepts the send intent, the exception is caught and the click does
                // nothing.
                try {
                    mainActivity.startActivity(intent);
                    return;
                } catch (ActivityNotFoundException unused) {
                    return;
                }
        }
    }
}
