/*
 * Stand-in for a name of the decompiled code: androidx.navigation.NavDirections.
 */
package navigation;

public interface NavigationAction extends androidx.navigation.NavDirections {
}
