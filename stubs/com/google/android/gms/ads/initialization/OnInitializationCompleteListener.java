/*
 * Stand-in for AdMob's OnInitializationCompleteListener: not the real service; told when the
 * stand-in MobileAds has initialised (at once).
 */
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
