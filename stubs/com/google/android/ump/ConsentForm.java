/*
 * Stand-in for UMP's ConsentForm: not the real service; the stand-in never needs a consent form, so
 * only the dismissal listener is here.
 */
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
