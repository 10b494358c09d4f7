/*
 * Helpers of the Activity screens.
 */
package com.selrabex.sudokuchamp.utils;

import android.app.Activity;
import android.database.Cursor;
import android.preference.PreferenceManager;

import com.selrabex.sudokuchamp.R;
import com.selrabex.sudokuchamp.db.ChallengeDatabase;
import com.selrabex.sudokuchamp.stats.GameStats;

public final class ActivityHelper {
    /** An 81-digit solution, row by row, as a 9x9 grid. */
    public static int[][] toSolution(String data) {
        int[][] grid = new int[9][9];
        for (int i = 0; i < 81; i++) {
            grid[i / 9][i % 9] = data.charAt(i) - '0';
        }
        return grid;
    }

    /**
     * Sets the stored theme (the old key, 0 default, 1 blue, 2 cream, 3 dark) before the layout is
     * set: the variant with an action bar unless noActionBar.
     */
    @SuppressWarnings("deprecation")
    public static void applyTheme(Activity activity, boolean noActionBar) {
        int theme = PreferenceManager.getDefaultSharedPreferences(activity)
                .getInt("com.selrabex.sudokuchamp.current_theme", 0);
        int[] styles = noActionBar
                ? new int[]{R.style.AppTheme, R.style.AppThemeBlue, R.style.AppThemeCream, R.style.AppThemeDark}
                : new int[]{R.style.AppTheme_ActionBar, R.style.AppThemeBlue_ActionBar, R.style.AppThemeCream_ActionBar, R.style.AppThemeDark_ActionBar};
        activity.setTheme(styles[theme >= 0 && theme < 4 ? theme : 0]);
    }

    public static void configureActivity(Activity activity, boolean noActionBar) {
        applyTheme(activity, noActionBar);
    }

    /** The number of solved puzzles and the time played on them. */
    public static GameStats loadStats(ChallengeDatabase database) {
        try (Cursor cursor = database.query("SELECT COUNT(*), SUM(time) FROM sudoku WHERE state = 2")) {
            cursor.moveToFirst();
            return new GameStats(cursor.getInt(0), cursor.getLong(1));
        }
    }
}
