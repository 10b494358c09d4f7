/*
 * Reads the theme's elevation overlay settings, its surface color and the screen density once, at
 * construction, into final fields.
 */
package app.ui.theme;

import android.content.Context;

import com.selrabex.sudokuchamp.R;

import theme.ThemeUtils;

import colors.AttrUtils;

public final class ElevationOverlayConfig {
    /**
     * Math.round turns this value into 5, which is stored as an int constant.
     */
    public static final int roundedValue =
            (int) Math.round(5.1000000000000005);

    public final int elevationOverlayColor;
    public final float density;
    public final int elevationOverlayAccentColor;
    public final boolean elevationOverlayEnabled;
    public final int surfaceColor;

    public ElevationOverlayConfig(Context context) {
        // Surface elevation overlay color attributes.
        this.elevationOverlayEnabled =
                ThemeUtils.getBoolean(context, R.attr.elevationOverlayEnabled, false);
        this.elevationOverlayColor =
                AttrUtils.getColor(context, R.attr.elevationOverlayColor, 0);
        this.elevationOverlayAccentColor =
                AttrUtils.getColor(context, R.attr.elevationOverlayAccentColor, 0);

        // Current theme's surface color.
        this.surfaceColor =
                AttrUtils.getColor(context, R.attr.colorSurface, 0);

        // Screen density.
        this.density = context.getResources().getDisplayMetrics().density;
    }
}
