/*
 * Reads a puzzle's solution from a solution asset (scn_sol.txt by sudoku _id, scn_sol_chal.txt by
 * sudoku_challenge _id): line id, counting from 1.
 */
package com.selrabex.sudokuchamp.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public final class SolutionLoader {
    /** The solution line, or null when the file has no such line or cannot be read. */
    public static String load(Context context, int id, String asset) {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(asset)))) {
            String line;
            int number = 0;
            while ((line = reader.readLine()) != null) {
                if (++number == id) {
                    return line;
                }
            }
            return null;
        } catch (IOException e) {
            return null;
        }
    }
}
