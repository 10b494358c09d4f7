/*
 * Stand-in for UMP's ConsentRequestParameters: not the real service; the parameters of a consent
 * update, which the stand-in answers the same whatever they say (so they are not kept).
 */
package com.google.android.ump;

public final class ConsentRequestParameters {
    private ConsentRequestParameters() {
    }

    public static final class Builder {
        public Builder setTagForUnderAgeOfConsent(boolean tagForUnderAgeOfConsent) {
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
