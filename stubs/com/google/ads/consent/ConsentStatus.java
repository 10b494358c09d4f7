/*
 * Stand-in for the older consent SDK's ConsentStatus: not the real service; the consent a user gave.
 * The stand-in always reports UNKNOWN.
 */
package com.google.ads.consent;

public enum ConsentStatus {
    UNKNOWN,
    NON_PERSONALIZED,
    PERSONALIZED
}
