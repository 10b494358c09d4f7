/*
 * Stand-in for an R8 name of the decompiled code: UMP's internal "form failed to load" callback of
 * loadAndShowConsentFormIfRequired, holding the dismissal listener. Not the real service; the
 * stand-in form never fails to load, so it is never called.
 */
package com.google.android.gms.internal.consent_sdk;

import com.google.android.ump.ConsentForm;

public final class zzbm {
    public zzbm(ConsentForm.OnConsentFormDismissedListener listener) {
    }
}
