package app.coroutines;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.preference.CheckBoxPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceScreen;

import com.selrabex.sudokuchamp.R;

import o1.m_2;
import o1.s_2;
import z5.w_2;

/**
 * Settings screen. It handles checkbox clicks itself and leaves the selection-mode and privacy
 * entries to PreferenceClickHandler.
 */
public final class BoardFragment extends s_2 implements m_2 {
    public static final int NO_MODE = 0;
    public final PreferenceClickHandler selectionModeListener = new PreferenceClickHandler(this, 1);

    /**
     * Modes 0 and 1 choose the summary text, and any other mode leaves it untouched. A missing
     * entry is skipped, and with no attached activity the summary becomes null.
     */
    public static final void updateSelectionModeSummary(BoardFragment fragment, int mode) {
        Preference selectionModePref;
        Context activity;
        switch (mode) {
            case 0:
                selectionModePref = fragment.h("preference_key_selection_mode");
                if (selectionModePref != null) {
                    activity = fragment.getActivity();
                    selectionModePref.setSummary(activity != null ? activity.getString(R.string.selection_mode_summary_n_f) : null);
                    break;
                }
                break;
            case 1:
                selectionModePref = fragment.h("preference_key_selection_mode");
                if (selectionModePref != null) {
                    activity = fragment.getActivity();
                    selectionModePref.setSummary(activity != null ? activity.getString(R.string.selection_mode_summary_c_f) : null);
                    break;
                }
                break;
            default:
                break;
        }
    }

    /** Shows the summary of the selection mode. */
    public final void applySelection(int mode) {
        updateSelectionModeSummary(this, mode);
    }

    @Override
    public final boolean a(Preference preference) {
        y3.a_2.p(preference, "preference");
        CheckBoxPreference checkBoxPreference = (CheckBoxPreference) preference;
        boolean isChecked = checkBoxPreference.isChecked();
        StringBuilder sb = new StringBuilder();
        sb.append("onPreferenceClick: ");
        sb.append(checkBoxPreference.getKey());
        sb.append(" value ");
        sb.append(isChecked);
        Log.d("TAG", sb.toString());
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        y3.a_2.o(viewLifecycleOwner, "viewLifecycleOwner");
        y3.a_2.T(w_2.Q(viewLifecycleOwner), null, 0, new SyncPreferenceCoroutine(this, checkBoxPreference, null), 3);
        return true;
    }

    /**
     * A preference that was not found is ignored. A key naming a non-checkbox entry throws
     * ClassCastException here.
     */
    public final void bindCheckBoxPreference(Preference preference) {
        if (preference == null) return;
        ((CheckBoxPreference) preference).setOnPreferenceClickListener(this);
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        y3.a_2.o(viewLifecycleOwner, "viewLifecycleOwner");
        y3.a_2.T(w_2.Q(viewLifecycleOwner), null, 0, new CheckBoxPreferenceSync(preference, this, null), 3);
    }

    @Override
    public final void i() {
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        PreferenceManager manager = getPreferenceManager();
        if (manager == null) {
            throw new RuntimeException("This should be called after super.onCreate.");
        }
        // Inflate the settings screen and attach it to the preference manager
        Context context = requireContext();
        PreferenceScreen currentScreen = getPreferenceScreen();
        setPreferenceScreen(manager.inflateFromResource(context, R.xml.settings, currentScreen));
        // Entries are looked up only after the new screen is installed. An absent key just leaves
        // that entry without a handler.
        Preference selectionModePref = h("preference_key_selection_mode");
        if (selectionModePref != null) {
            selectionModePref.setOnPreferenceClickListener(selectionModeListener);
        }
        Preference privacyPref = h("privacy_key");
        if (privacyPref != null) {
            privacyPref.setOnPreferenceClickListener(new PreferenceClickHandler(this, 0));
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        y3.a_2.p(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Binding happens here rather than in onCreate because getViewLifecycleOwner throws
        // IllegalStateException before the view exists.
        bindCheckBoxPreference(h("show_time"));
        bindCheckBoxPreference(h("highlight_duplicates"));
        bindCheckBoxPreference(h("highlight_directions"));
        bindCheckBoxPreference(h("highlight_similar_cells"));
        bindCheckBoxPreference(h("show_notes"));
        bindCheckBoxPreference(h("highlight_wrong_value"));
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        y3.a_2.o(viewLifecycleOwner, "viewLifecycleOwner");
        y3.a_2.T(w_2.Q(viewLifecycleOwner), null, 0, new ModeUpdateCoroutine(this, null), 3);
    }
}
