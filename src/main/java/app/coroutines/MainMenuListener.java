/*
 * Handles drawer menu selections for the main activity and also acts as a task failure listener
 * that retries sign-in on a SecurityException. Each known item id has its own branch. These open
 * external intents for follow, share and rate, launch a coroutine for theme, navigate to settings,
 * or start a puzzle load for the random items. Any other id falls through to NavigationUI with the
 * activity's NavController. The branches read the activity's binding, navController and view
 * model, so these must be initialized before a selection arrives, or Kotlin's
 * uninitialized-property exception is thrown. Every path that returns gives true, so the item
 * always counts as handled.
 */
package app.coroutines;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import app.sudoku.jobs.FirstUnsolvedLoader;
import app.sudoku.jobs.GameViewModel;

import com.google.android.gms.tasks.OnFailureListener;
import com.selrabex.sudokuchamp.MainActivity;
import com.selrabex.sudokuchamp.R;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.navigation.ui.NavigationUI;
import com.google.android.material.navigation.NavigationView;

public final class MainMenuListener implements NavigationView.OnNavigationItemSelectedListener, OnFailureListener {
    public final MainActivity activity;


    public MainMenuListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");

        switch (menuItem.getItemId()) {
            case R.id.menu_follow_me: {
                // Opens a fixed external profile URL. If no app can handle ACTION_VIEW, the
                // exception is swallowed and the tap simply does nothing.
                Uri uri = Uri.parse("https://www.instagram.com/example.profile");
                final Intent instagram = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    activity.startActivity(instagram);
                } catch (ActivityNotFoundException e) {
                }
                return true;
            }

            case R.id.menu_theme: {
                // Theme selection runs as a coroutine in the activity's lifecycle scope, so the
                // lifecycle cancels it if the activity is destroyed.
                MainActivityNavigator mainActivityNavigator = new MainActivityNavigator(activity, null);
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, mainActivityNavigator);
                return true;
            }
            case R.id.menu_settings: {
                // The drawer is closed first. A null binding throws the uninitialized-property
                // exception before anything else happens.
                if (activity.binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                DrawerLayout drawerLayout = (DrawerLayout) activity.binding.drawer;
                drawerLayout.closeDrawers();
                NavController navController = activity.navController;
                if (navController == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("navController");
                    throw null;
                }
                NavDestination destination = navController.getCurrentDestination();
                if (destination != null) {
                    // Settings opens only from the main fragment. From any other destination, or
                    // when there is no current destination, the drawer just closes.
                    boolean isMainScreen = destination.getId() == R.id.mainFragment;
                    if (isMainScreen) {
                        navController = activity.navController;
                        if (navController == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("navController");
                            throw null;
                        }
                        navController.navigate(R.id.settingsFragment, null, null);
                    }
                }
                return true;
            }
            case R.id.menu_share: {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                // The share text is the localized message followed by the store listing URL for
                // this app's package id.
                intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.share_app_msg) +
                        " https://play.google.com/store/apps/details?id=" + "com.selrabex.sudokuchamp");
                intent.setType("text/plain");
                try {
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                }
                return true;
            }
            case R.id.menu_rate: {
                try {
                    Intent rateIntent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?" + "id=" + "com.selrabex.sudokuchamp"));
                    // Pinning the intent to the store package means a device without that app
                    // raises ActivityNotFoundException, which is caught so the tap is ignored.
                    rateIntent.setPackage("com.android.vending");
                    activity.startActivity(rateIntent);
                } catch (ActivityNotFoundException e) {
                }
                return true;
            }

            case R.id.menu_random_easy: {
                if (activity.binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                DrawerLayout drawerLayout = (DrawerLayout) activity.binding.drawer;
                drawerLayout.closeDrawers();

                GameViewModel viewModel = activity.getViewModel();
                // The load runs in the view model's scope, so it is not tied to the drawer or the
                // activity instance. The three random items differ only in the first argument: 6,
                // 7 or 8.
                FirstUnsolvedLoader loader = new FirstUnsolvedLoader(6, viewModel, null);
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, loader);

                return true;
            }
            case R.id.menu_random_medium: {
                if (activity.binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                DrawerLayout drawerLayout = (DrawerLayout) activity.binding.drawer;
                drawerLayout.closeDrawers();

                GameViewModel viewModel = activity.getViewModel();
                FirstUnsolvedLoader loader = new FirstUnsolvedLoader(7, viewModel, null);
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, loader);

                return true;
            }
            case R.id.menu_random_expert: {
                if (activity.binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                DrawerLayout drawerLayout = (DrawerLayout) activity.binding.drawer;
                drawerLayout.closeDrawers();

                GameViewModel viewModel = activity.getViewModel();
                FirstUnsolvedLoader loader = new FirstUnsolvedLoader(8, viewModel, null);
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, loader);

                return true;
            }
        }

        // Items without a case above are routed by NavigationUI, which navigates to the
        // destination matching the item id, and then the drawer is closed.
        NavController navController = activity.navController;
        if (navController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("navController");
            throw null;
        }
        NavigationUI.onNavDestinationSelected(menuItem, navController);

        if (activity.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        DrawerLayout drawerLayout = (DrawerLayout) activity.binding.drawer;
        drawerLayout.closeDrawers();

        return true;
    }


    /**
     * A SecurityException restarts sign-in. Any other failure shows the localized error string
     * together with the exception.
     */
    @Override
    public void onFailure(Exception exception) {
        Intrinsics.checkNotNullParameter(exception, "e");

        if (exception instanceof SecurityException) {
            activity.startSignIn();
        } else {
            String string = activity.getString(R.string.lb_exception);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.lb_exception)");
            activity.showSignInError(string, exception);
        }
    }
}
