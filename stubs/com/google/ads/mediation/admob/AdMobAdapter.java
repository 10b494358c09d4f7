/*
 * Stand-in for AdMob's AdMobAdapter: not the real service; only named as the owner of an ad
 * request's network extras (the "npa" flag), which the stand-in ads accept and drop.
 */
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
    private AdMobAdapter() {
    }
}
