/*
 * Static helpers: one passes its arguments to DirectionsCompanion to build the game screen's
 * navigation arguments, the other fades a view in.
 */
package app.util;

import android.view.View;
import android.view.animation.AlphaAnimation;

import app.coroutines.GamePlayNavArgs;
import navigation.DirectionsCompanion;

public final class AppUtils {
    private AppUtils() {
    }

    public static GamePlayNavArgs createGamePlayArgs(int year, boolean randomGame, boolean resumeRandomGame,
                                                     int dayNumber, int id, int mask) {
        return DirectionsCompanion.createGamePlayAction(year, randomGame, resumeRandomGame, dayNumber, id, mask);
    }

    /**
     * Makes the view visible with a 250 ms fade-in, the counterpart of the main screen's fade-out.
     */
    public static void show(View view) {
        AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
        animation.setDuration(250);
        // Keeps the final alpha of 1 applied once the 250 ms animation ends.
        animation.setFillAfter(true);
        // The view is made visible before the animation starts, so it is drawn through the whole
        // fade from alpha 0.
        view.setVisibility(View.VISIBLE);
        view.startAnimation(animation);
    }
}
