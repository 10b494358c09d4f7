/*
 * Stand-in for a name of the decompiled code: datatransport's BackendFactory (the type of the
 * backend factories found in the discovery service's metadata). Firebase's event upload is not
 * rebuilt.
 */
package com.google.android.datatransport.cct;

public class CctBackendFactory {
}
