/*
 * Stand-in for an R8 name of the decompiled code: a UMP internal step taken before the consent form
 * is loaded. Not the real service; the stand-in needs no such step, so zza() does nothing.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzcr {
    private zzcr() {
    }

    public static void zza() {
    }
}
