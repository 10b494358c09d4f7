/*
 * Builds the settings screen from R.xml.settings and keeps its preferences in step with stored
 * values through coroutines bound to the view lifecycle. onCreate inflates the screen and attaches
 * click handlers for the selection-mode and privacy entries. onViewCreated then binds six checkbox
 * keys, registering this fragment as click listener on each and launching CheckBoxPreferenceSync,
 * and also launches ModeUpdateCoroutine. A checkbox click logs the new state and launches
 * SyncPreferenceCoroutine. The coroutine work waits until onViewCreated because
 * getViewLifecycleOwner needs a created view.
 */
package app.coroutines;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.preference.CheckBoxPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceScreen;

import com.selrabex.sudokuchamp.R;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class BoardFragment extends PreferenceFragmentCompat implements Preference.OnPreferenceClickListener {
    public static final int NO_MODE = 0;
    /**
     * Kept as a field and registered in onCreate; type 1 makes PreferenceClickHandler launch the
     * selection-mode dialog coroutine.
     */
    public final PreferenceClickHandler selectionModeListener = new PreferenceClickHandler(this, 1);

    /**
     * Mode 0 shows the selection_mode_summary_n_f text and mode 1 the selection_mode_summary_c_f
     * text; any other mode leaves the summary untouched. When the fragment has no activity the
     * summary is set to null, and a missing preference is skipped.
     */
    public static final void updateSelectionModeSummary(BoardFragment fragment, int mode) {
        Preference selectionModePref;
        Context activity;
        switch (mode) {
            case 0:
                selectionModePref = fragment.findPreference("preference_key_selection_mode");
                if (selectionModePref != null) {
                    activity = fragment.getActivity();
                    selectionModePref.setSummary(activity != null ? activity.getString(R.string.selection_mode_summary_n_f) : null);
                    break;
                }
                break;
            case 1:
                selectionModePref = fragment.findPreference("preference_key_selection_mode");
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
        // Gives the same result as calling the static helper with this fragment, for callers that
        // hold an instance.
        updateSelectionModeSummary(this, mode);
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        Intrinsics.checkNotNullParameter(preference, "preference");
        // In this class the listener is registered only through bindCheckBoxPreference, so the
        // cast holds; any other preference type would throw ClassCastException.
        CheckBoxPreference checkBoxPreference = (CheckBoxPreference) preference;
        // The checkbox toggles itself before its click listener runs, so this is already the new
        // value.
        boolean isChecked = checkBoxPreference.isChecked();
        StringBuilder sb = new StringBuilder();
        sb.append("onPreferenceClick: ");
        sb.append(checkBoxPreference.getKey());
        sb.append(" value ");
        sb.append(isChecked);
        Log.d("TAG", sb.toString());
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        // The write-back runs in the view lifecycle scope, so it is cancelled if the view is
        // destroyed before it finishes.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SyncPreferenceCoroutine(this, checkBoxPreference, null));
        // Returning true marks the click as handled.
        return true;
    }

    public final void bindCheckBoxPreference(Preference preference) {
        // A key missing from the inflated XML yields null and is skipped rather than failing the
        // cast.
        if (preference == null) return;
        ((CheckBoxPreference) preference).setOnPreferenceClickListener(this);
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        // Each bound checkbox gets its own CheckBoxPreferenceSync coroutine in the view lifecycle
        // scope.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CheckBoxPreferenceSync(preference, this, null));
    }

    /**
     * Left empty: the screen is inflated in onCreate, after super.onCreate has set up the
     * preference manager.
     */
    @Override
    public final void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        PreferenceManager manager = getPreferenceManager();
        // The manager comes from super.onCreate, which must run first.
        if (manager == null) {
            throw new RuntimeException("This should be called after super.onCreate.");
        }
        // Inflate the settings screen and attach it to the preference manager
        Context context = requireContext();
        PreferenceScreen currentScreen = getPreferenceScreen();
        // The current screen, if any, is passed as the root to inflate into.
        setPreferenceScreen(manager.inflateFromResource(context, R.xml.settings, currentScreen));
        Preference selectionModePref = findPreference("preference_key_selection_mode");
        if (selectionModePref != null) {
            selectionModePref.setOnPreferenceClickListener(selectionModeListener);
        }
        Preference privacyPref = findPreference("privacy_key");
        if (privacyPref != null) {
            // Type 0 makes PreferenceClickHandler open the privacy page.
            privacyPref.setOnPreferenceClickListener(new PreferenceClickHandler(this, 0));
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Bound here rather than in onCreate because getViewLifecycleOwner throws until the view
        // exists.
        bindCheckBoxPreference(findPreference("show_time"));
        bindCheckBoxPreference(findPreference("highlight_duplicates"));
        bindCheckBoxPreference(findPreference("highlight_directions"));
        bindCheckBoxPreference(findPreference("highlight_similar_cells"));
        bindCheckBoxPreference(findPreference("show_notes"));
        bindCheckBoxPreference(findPreference("highlight_wrong_value"));
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        // ModeUpdateCoroutine runs in the same view-scoped lifecycle, so it stops when the view is
        // destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ModeUpdateCoroutine(this, null));
    }
}
