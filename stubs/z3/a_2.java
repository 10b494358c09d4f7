/*
 * Stand-in for an R8 name of the decompiled code: Material's
 * NavigationView.OnNavigationItemSelectedListener, whose method the decompiled code names a.
 */
package z3;

import android.view.MenuItem;

import com.google.android.material.navigation.NavigationView;

public interface a_2 extends NavigationView.OnNavigationItemSelectedListener {
    boolean a(MenuItem item);

    @Override
    default boolean onNavigationItemSelected(MenuItem item) {
        return a(item);
    }
}
