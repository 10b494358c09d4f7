/*
 * Stand-in for UMP's ConsentForm: not the real service; the stand-in never needs a consent form, so
 * only the dismissal listener is here. j4.b_2, the decompiled code's name for it, extends it.
 */
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
