/*
 * Stand-in for an R8 name of the decompiled code: androidx.preference.PreferenceFragmentCompat as a
 * base class, with findPreference named h and onCreatePreferences (its parameters dropped) named i.
 */
package o1;

import android.os.Bundle;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

public abstract class s_2 extends PreferenceFragmentCompat {
    public abstract void i();

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        i();
    }

    public Preference h(String key) {
        return findPreference(key);
    }
}
