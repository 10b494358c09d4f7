/*
 * Stand-in for the older consent SDK's ConsentInformation: not the real service; the location is
 * outside the EEA and the consent status is UNKNOWN, so ads may be requested and no consent form is
 * needed.
 */
package com.google.ads.consent;

import android.content.Context;

public final class ConsentInformation {
    private static final ConsentInformation INSTANCE = new ConsentInformation();

    private ConsentInformation() {
    }

    public static ConsentInformation getInstance(Context context) {
        return INSTANCE;
    }

    public ConsentStatus getConsentStatus() {
        return ConsentStatus.UNKNOWN;
    }

    public boolean isRequestLocationInEeaOrUnknown() {
        return false;
    }
}
