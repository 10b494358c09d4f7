/*
 * Stand-in for a name of the decompiled code: datatransport's dagger Factory (javax.inject.Provider).
 */
package c3;

public interface Provider {
    Object get();
}
