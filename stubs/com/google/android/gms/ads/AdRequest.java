/*
 * Stand-in for AdMob's AdRequest: not the real service; a request for an ad. The stand-in ads load
 * whatever the request says, so the network extras are accepted and dropped.
 */
package com.google.android.gms.ads;

import android.os.Bundle;

public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle networkExtras) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
