/*
 * Stand-in for an R8 name of the decompiled code: UMP's internal holder of the consent information
 * (zzb()) and the consent form loader (zzc()). Not the real service; ads may be requested (outside
 * the EEA, status UNKNOWN) and a consent update succeeds at once, so one holder serves every
 * context.
 */
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;
import android.content.Context;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;

public final class zza {
    private static final zza INSTANCE = new zza();

    private final ConsentInformation consentInformation = new ConsentInformation() {
        @Override
        public boolean canRequestAds() {
            return true;
        }

        @Override
        public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                             OnConsentInfoUpdateSuccessListener onSuccess,
                                             OnConsentInfoUpdateFailureListener onFailure) {
            onSuccess.onConsentInfoUpdateSuccess();
        }
    };

    private final zzbn formLoader = new zzbn();

    private zza() {
    }

    public static zza zza(Context context) {
        return INSTANCE;
    }

    /** UserMessagingPlatform.getConsentInformation. */
    public ConsentInformation zzb() {
        return consentInformation;
    }

    /** The consent form loader. */
    public zzbn zzc() {
        return formLoader;
    }
}
