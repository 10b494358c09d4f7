/*
 * Stand-in for a name of the decompiled code: javax.inject.Provider.
 */
package f5;

public interface Supplier {
    Object get();
}
