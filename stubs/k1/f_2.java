/*
 * Stand-in for an R8 name of the decompiled code: androidx.navigation.NavArgs.
 */
package k1;

public interface f_2 extends androidx.navigation.NavArgs {
}
