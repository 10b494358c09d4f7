/*
 * Formats an elapsed time for the title and the win message: "mm:ss", or "h:mm:ss" from one hour.
 */
package com.selrabex.sudokuchamp.gui;

import java.util.Locale;

public final class TitleFormatter {
    public static String format(long millis) {
        long seconds = millis / 1000;
        if (seconds >= 3600) {
            return String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
        }
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
