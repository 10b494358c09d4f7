/*
 * Shared static array of fourteen int constants, listed in ascending order, and nothing else.
 */
package app.coroutines;

public abstract class ThemeAttributes {
    public static final int[] themeAttrs = {2130968657, 2130968658, 2130968659, 2130968660, 2130968661, 2130968662, 2130968731, 2130968982, 2130969315, 2130969588, 2130969607, 2130969798, 2130969800, 2130969801};
}
