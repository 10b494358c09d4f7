/*
 * Stand-in for UMP's UserMessagingPlatform: not the real service; hands out the consent information
 * of consent_sdk.zza (the decompiled code's name for the same holder).
 */
package com.google.android.ump;

import android.content.Context;

import com.google.android.gms.internal.consent_sdk.zza;

public final class UserMessagingPlatform {
    private UserMessagingPlatform() {
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return zza.zza(context).zzb();
    }
}
