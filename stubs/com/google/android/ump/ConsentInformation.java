/*
 * Stand-in for UMP's ConsentInformation: not the real service; ads may be requested (outside the
 * EEA, status UNKNOWN, no form needed), and an update succeeds at once. The object comes from
 * UserMessagingPlatform.getConsentInformation.
 */
package com.google.android.ump;

import android.app.Activity;

public interface ConsentInformation {
    boolean canRequestAds();

    /** Calls onSuccess at once; onFailure is never called. */
    void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                  OnConsentInfoUpdateSuccessListener onSuccess,
                                  OnConsentInfoUpdateFailureListener onFailure);

    interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }
}
