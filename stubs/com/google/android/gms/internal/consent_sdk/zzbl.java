/*
 * Stand-in for an R8 name of the decompiled code: UMP's internal "form shown or not required"
 * callback of loadAndShowConsentFormIfRequired, holding the activity and the dismissal listener.
 * Not the real service; zza() tells the listener with no error (null).
 */
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;

import com.google.android.ump.ConsentForm;

public final class zzbl {
    private final ConsentForm.OnConsentFormDismissedListener listener;

    public zzbl(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        this.listener = listener;
    }

    void zza() {
        listener.onConsentFormDismissed(null);
    }
}
