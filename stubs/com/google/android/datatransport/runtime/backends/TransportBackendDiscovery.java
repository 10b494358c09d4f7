/*
 * Stand-in for a name of the decompiled code: datatransport's TransportBackendDiscovery, the
 * service whose metadata names the backends. Firebase's event upload is not rebuilt.
 */
package com.google.android.datatransport.runtime.backends;

public final class TransportBackendDiscovery {
}
