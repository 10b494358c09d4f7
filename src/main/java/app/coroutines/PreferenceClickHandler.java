/*
 * Handles clicks on two settings entries of BoardFragment, chosen by type: 0 opens the privacy
 * policy page in a viewing app, and any other value launches SelectionModeDialogCoroutine in the
 * fragment's view lifecycle scope.
 */
package app.coroutines;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.LifecycleOwner;
import androidx.preference.Preference;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class PreferenceClickHandler implements Preference.OnPreferenceClickListener {
    public final BoardFragment owner;
    public final int type;

    public PreferenceClickHandler(BoardFragment boardFragment, int type) {
        this.type = type;
        this.owner = boardFragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        BoardFragment boardFragment = this.owner;
        switch (this.type) {
            case 0:
                // Opens the privacy policy page
                Intrinsics.checkNotNullParameter(boardFragment, "this$0");
                Intrinsics.checkNotNullParameter(preference, "it");
                try {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse("https://sudoku.example/privacy.html"));
                    // If no app can view the link, startActivity throws ActivityNotFoundException,
                    // which is swallowed so the click does nothing.
                    boardFragment.startActivity(intent);
                } catch (ActivityNotFoundException ignored) {
                }
                // Both branches return false, which reports the click as not handled by this
                // listener.
                return false;
            default:
                Intrinsics.checkNotNullParameter(boardFragment, "this$0");
                Intrinsics.checkNotNullParameter(preference, "it");
                // getViewLifecycleOwner throws if the fragment's view does not exist, so this
                // branch needs the settings view to be shown.
                LifecycleOwner viewLifecycleOwner = boardFragment.getViewLifecycleOwner();
                Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
                // The dialog coroutine is cancelled along with the view lifecycle.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SelectionModeDialogCoroutine(boardFragment, null));
                return false;
        }
    }
}
