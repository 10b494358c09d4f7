/*
 * Stand-in for AdMob's InitializationStatus: not the real service; what initialisation hands its
 * listener. The stand-in has no adapters to report on.
 */
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
