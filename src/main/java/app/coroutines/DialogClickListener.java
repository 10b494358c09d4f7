package app.coroutines;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavDestination;

import com.selrabex.sudokuchamp.MainActivity;
import com.selrabex.sudokuchamp.MainFragment;
import com.selrabex.sudokuchamp.R;

import y4.SudokuPuzzle;
import app.util.AppUtils;

/**
 * kind 0 resumes the given puzzle and kind 1 starts it afresh, both with a MainFragment owner and
 * a SudokuPuzzle payload. Any other kind is the rate action, with a MainActivity owner and a
 * Context payload.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object payload;

    public DialogClickListener(int i, Object obj, Object obj2) {
        this.kind = i;
        this.owner = obj;
        this.payload = obj2;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.kind;
        Object payload = this.payload;
        Object owner = this.owner;
        switch (i2) {
            case 0: {
                Fragment fragment = (MainFragment) owner;
                SudokuPuzzle sudokuPuzzle = (SudokuPuzzle) payload;
                y3.a_2.p(fragment, "this$0");
                y3.a_2.p(sudokuPuzzle, "$it");
                NavDestination currentDestination = x3.a0_2.y(fragment).getCurrentDestination();
                // Resume navigates only while mainFragment is the current destination. Otherwise
                // the click does nothing.
                if ((currentDestination != null && currentDestination.getId() == R.id.mainFragment ? 1 : 0) != 0) {
                    MainActivity.stateHolder.getClass();
                    // GAME_RESUMED is sent at most once per set flag. The flag is cleared even
                    // when the fragment has no activity and no event is sent.
                    if (MainActivity.eventPending) {
                        MainActivity mainActivity = (MainActivity) fragment.getActivity();
                        if (mainActivity != null) {
                            mainActivity.onEvent(ActivityEvent.GAME_RESUMED);
                        }
                        MainActivity.eventPending = false;
                    }
                    int i3 = GameConstants.NONE;
                    Integer year = sudokuPuzzle.year;
                    y3.a_2.n(year);
                    int intValue = year;
                    Integer dayNumber = sudokuPuzzle.dayNumber;
                    y3.a_2.n(dayNumber);
                    // Passes the puzzle's year and dayNumber with id 0, the same values the
                    // observer path uses for a SudokuPuzzle.
                    GamePlayNavArgs createGamePlayArgs = AppUtils.createGamePlayArgs(intValue, false, false, dayNumber, 0, 22);
                    x3.a0_2.y(fragment).navigate(createGamePlayArgs);
                }
                return;
            }
            case 1: {
                MainFragment mainFragment = (MainFragment) owner;
                SudokuPuzzle sudokuPuzzle = (SudokuPuzzle) payload;
                y3.a_2.p(mainFragment, "this$0");
                y3.a_2.p(sudokuPuzzle, "$it");
                int l = MainFragment.DEFAULT_VALUE;
                mainFragment.getGameViewModel().startPuzzle(sudokuPuzzle);
                return;
            }
            default: {
                MainActivity mainActivity = (MainActivity) owner;
                Context context = (Context) payload;
                ActivityScopeProvider activityScopeProvider = MainActivity.stateHolder;
                y3.a_2.p(mainActivity, "this$0");
                y3.a_2.p(context, "$mContext");
                // The coroutine is started before the store is opened, so it runs even if opening
                // the store fails.
                y3.a_2.T(z5.w_2.Q(mainActivity), null, 0, new RateClickCoroutine(mainActivity, null), 3);
                try {
                    // setPackage limits the intent to the Play Store app. If that app is missing,
                    // the exception is swallowed and nothing opens.
                    context.startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse("http://play.google.com/store/apps/details?id=com.selrabex.sudokuchamp"))
                            .setPackage("com.android.vending"));
                } catch (ActivityNotFoundException unused) {
                }
                // Dismissed on both outcomes, because the catch above does not return.
                dialogInterface.dismiss();
                return;
            }
        }
    }
}
