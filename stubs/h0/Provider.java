/*
 * Stand-in for a name of the decompiled code: datatransport's dagger Factory (javax.inject.Provider).
 */
package h0;

public interface Provider {
    Object get();
}
