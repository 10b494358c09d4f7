/*
 * Stand-in for a name of the decompiled code: androidx.navigation.NavArgs.
 */
package navigation;

public interface NavigationArgs extends androidx.navigation.NavArgs {
}
