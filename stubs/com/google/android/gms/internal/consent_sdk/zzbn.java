/*
 * Stand-in for an R8 name of the decompiled code: UMP's internal consent form loader, whose zzb is
 * the body of loadAndShowConsentFormIfRequired. Not the real service; the form is never required,
 * so zzb goes straight to the "done" callback, which tells the dismissal listener with no error.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzbn {
    zzbn() {
    }

    public void zzb(zzbl onDone, zzbm onError) {
        onDone.zza();
    }
}
