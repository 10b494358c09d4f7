/*
 * Helpers of the Activity screens.
 */
package com.selrabex.sudokuchamp.utils;

public final class ActivityHelper {
    /** An 81-digit solution, row by row, as a 9x9 grid. */
    public static int[][] toSolution(String data) {
        int[][] grid = new int[9][9];
        for (int i = 0; i < 81; i++) {
            grid[i / 9][i % 9] = data.charAt(i) - '0';
        }
        return grid;
    }
}
