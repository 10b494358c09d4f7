/*
 * Binds activity_main by hand. inflate parses the layout without a parent, casts its root to
 * DrawerLayout and finds the navigation view and the fragment frame by id.
 */
package com.selrabex.sudokuchamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.selrabex.sudokuchamp.R;

/**
 * View binding of activity_main: the drawer layout (also read as drawer), its navigation view
 * and the frame that holds the navigation host.
 */
public final class ActivityMainBinding {
    public final DrawerLayout root;
    public final DrawerLayout drawerLayout;
    public final DrawerLayout drawer;
    public final NavigationView navigationView;
    public final FrameLayout fragmentContainer;

    /**
     * Private, so instances come only from inflate.
     */
    private ActivityMainBinding(DrawerLayout root, NavigationView navigationView, FrameLayout fragmentContainer) {
        this.root = root;
        this.drawerLayout = root;
        this.drawer = root;
        this.navigationView = navigationView;
        this.fragmentContainer = fragmentContainer;
    }


    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // With no parent and attachToRoot false, the caller attaches the root, for example through
        // setContentView.
        View view = inflater.inflate(R.layout.activity_main, null, false);
        // The cast throws ClassCastException when the layout's root is not a DrawerLayout.
        return new ActivityMainBinding((DrawerLayout) view,
                view.findViewById(R.id.navigationView), view.findViewById(R.id.fragmentContainer));
    }
}
