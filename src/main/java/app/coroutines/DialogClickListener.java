/*
 * Click listener shared by three dialogs, with the branch picked by kind: 0 resumes a daily puzzle
 * by navigating to gameplay, 1 starts that puzzle again through the daily view model, and any
 * other kind launches the rate coroutine and opens the app's Play Store page. owner and payload
 * are cast to the types each branch needs, so a caller must pair each kind with matching objects
 * or onClick throws ClassCastException.
 */
package app.coroutines;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import com.selrabex.sudokuchamp.MainActivity;
import com.selrabex.sudokuchamp.MainFragment;
import com.selrabex.sudokuchamp.R;

import y4.SudokuPuzzle;
import app.util.AppUtils;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Values other than 0 and 1 all take the store branch.
     */
    public final int kind;
    public final Object owner;
    public final Object payload;

    public DialogClickListener(int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Object payload = this.payload;
        Object owner = this.owner;
        switch (this.kind) {
            case 0: {
                Fragment fragment = (MainFragment) owner;
                SudokuPuzzle sudokuPuzzle = (SudokuPuzzle) payload;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(sudokuPuzzle, "$it");
                NavDestination currentDestination = NavHostFragment.findNavController(fragment).getCurrentDestination();
                // Navigation happens only while the main fragment is the current destination, so a
                // click after leaving that screen does nothing.
                if (currentDestination != null && currentDestination.getId() == R.id.mainFragment) {
                    // A pending activity event is reported once as GAME_RESUMED, and the flag is
                    // cleared even when getActivity returns null.
                    if (MainActivity.eventPending) {
                        MainActivity mainActivity = (MainActivity) fragment.getActivity();
                        if (mainActivity != null) {
                            mainActivity.onEvent(ActivityEvent.GAME_RESUMED);
                        }
                        MainActivity.eventPending = false;
                    }
                    int i3 = GameConstants.NONE;
                    Integer year = sudokuPuzzle.year;
                    // year and dayNumber must be set on the puzzle; checkNotNull throws on null
                    // before any navigation.
                    Intrinsics.checkNotNull(year);
                    Integer dayNumber = sudokuPuzzle.dayNumber;
                    Intrinsics.checkNotNull(dayNumber);
                    GamePlayNavArgs createGamePlayArgs = AppUtils.createGamePlayArgs(year, false, false, dayNumber, 0, 22);
                    NavHostFragment.findNavController(fragment).navigate(createGamePlayArgs);
                }
                return;
            }
            case 1: {
                MainFragment mainFragment = (MainFragment) owner;
                SudokuPuzzle sudokuPuzzle = (SudokuPuzzle) payload;
                Intrinsics.checkNotNullParameter(mainFragment, "this$0");
                Intrinsics.checkNotNullParameter(sudokuPuzzle, "$it");
                mainFragment.getDailyViewModel().startPuzzle(sudokuPuzzle);
                return;
            }
            default: {
                MainActivity mainActivity = (MainActivity) owner;
                Context context = (Context) payload;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                Intrinsics.checkNotNullParameter(context, "$mContext");
                // The coroutine is launched before the intent is sent, so it runs even when no
                // store app handles the intent.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(mainActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RateClickCoroutine(mainActivity, null));
                try {
                    // setPackage limits the intent to the Play Store app; when that app is
                    // missing, ActivityNotFoundException is swallowed and the dialog still closes.
                    context.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=com.selrabex.sudokuchamp"))
                            .setPackage("com.android.vending"));
                } catch (ActivityNotFoundException unused) {
                }
                // Only this branch calls dismiss itself.
                dialogInterface.dismiss();
                return;
            }
        }
    }
}
