/*
 * Runs when the consent form flow ends, logs the form error, and starts ad initialisation once the
 * stored consent allows ad requests.
 */
package app.coroutines;

import android.util.Log;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.selrabex.sudokuchamp.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ConsentErrorHandler implements ConsentForm.OnConsentFormDismissedListener {
    public final MainActivity activity;

    public ConsentErrorHandler(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        MainActivity mainActivity = this.activity;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        // With no error both values are null, so the warning reads "null: null"; otherwise it
        // shows the error code and message.
        Object[] args = new Object[]{formError != null ? Integer.valueOf(formError.getErrorCode()) : null, formError != null ? formError.getMessage() : null};
        String message = String.format("%s: %s", args);
        Intrinsics.checkNotNullExpressionValue(message, "format(format, *args)");
        // The warning is logged on every dismissal, including dismissals with no error.
        Log.w(MainActivity.LOG_TAG, message);
        ConsentInformation consentInformation = mainActivity.consentInformation;
        if (consentInformation != null) {
            // initAds runs only when consent information exists and permits ad requests; otherwise
            // ads stay uninitialised.
            if (consentInformation.canRequestAds()) {
                mainActivity.initAds();
            }
        }
    }
}
