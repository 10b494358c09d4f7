/*
 * Stand-in for UMP's ConsentInformation: not the real service; ads may be requested (outside the
 * EEA, status UNKNOWN, no form needed), and an update succeeds at once. It extends
 * consent_sdk.zzj, the decompiled code's name for it, which declares canRequestAds(); the object
 * comes from UserMessagingPlatform.getConsentInformation = consent_sdk.zza.zza(context).zzb().
 */
package com.google.android.ump;

import android.app.Activity;

import com.google.android.gms.internal.consent_sdk.zzj;

public interface ConsentInformation extends zzj {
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
