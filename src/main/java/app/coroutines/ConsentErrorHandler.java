package app.coroutines;

import android.util.Log;

import com.google.android.gms.internal.consent_sdk.zzj;
import com.selrabex.sudokuchamp.MainActivity;

import java.util.Arrays;

import j4.b_2;

public final class ConsentErrorHandler implements b_2 {
    public final MainActivity activity;

    public ConsentErrorHandler(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    /**
     * Success also calls this with null, which logs "null: null". Ads are initialised only when
     * consent information exists and allows requesting ads.
     */
    public final void a(j4.h_2 formError) {
        MainActivity mainActivity = this.activity;
        y3.a_2.p(mainActivity, "this$0");
        Object[] args = new Object[]{formError != null ? Integer.valueOf(formError.a) : null, formError != null ? formError.b : null};
        String str = "%s: %s";
        String message = String.format(str, Arrays.copyOf(args, args.length));
        y3.a_2.o(message, "format(format, *args)");
        Log.w(MainActivity.LOG_TAG, message);
        zzj consentInformation = mainActivity.consentInformation;
        if (consentInformation != null) {
            if (consentInformation.canRequestAds()) {
                mainActivity.initAds();
            }
        }
    }
}
