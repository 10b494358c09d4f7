/*
 * Stand-in for an R8 name of the decompiled code: UMP's internal consent information type, read as
 * a zzj by app.coroutines.ConsentErrorHandler. Not the real service; com.google.android.ump
 * .ConsentInformation extends it, so every ConsentInformation is a zzj.
 */
package com.google.android.gms.internal.consent_sdk;

public interface zzj {
    boolean canRequestAds();
}
