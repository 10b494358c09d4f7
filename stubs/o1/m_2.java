/*
 * Stand-in for an R8 name of the decompiled code: androidx.preference's
 * Preference.OnPreferenceClickListener, whose method the decompiled code names a.
 */
package o1;

import androidx.preference.Preference;

public interface m_2 extends Preference.OnPreferenceClickListener {
    boolean a(Preference preference);

    @Override
    default boolean onPreferenceClick(Preference preference) {
        return a(preference);
    }
}
