/*
 * Flow collector for MainFragment that hands each emitted value, cast to SudokuPuzzle, to
 * handleState, which acts by kind. With kind 0 a puzzle in state 2 is started directly through the
 * daily view model, while any other state opens a resume-or-new dialog wired to
 * DialogClickListener kinds 0 and 1. Any other kind opens gameplay with fixed arguments when the
 * main fragment is current.
 */
package app.coroutines;

import android.util.Log;

import androidx.navigation.NavDestination;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import com.selrabex.sudokuchamp.MainFragment;
import com.selrabex.sudokuchamp.R;

import y4.SudokuPuzzle;
import app.util.AppUtils;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.Unit;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;

public final class PuzzleStateHandler implements FlowCollector<Object> {
    public final MainFragment fragment;
    public final int kind;

    public PuzzleStateHandler(MainFragment mainFragment, int kind) {
        this.kind = kind;
        this.fragment = mainFragment;
    }

    public final Unit handleState(SudokuPuzzle sudokuPuzzle) {
        Unit unit = Unit.INSTANCE;
        MainFragment mainFragment = this.fragment;
        switch (this.kind) {
            case 0:
                Log.d("TAGG", "onViewCreated: state " + sudokuPuzzle);
                Integer num = sudokuPuzzle.state;
                // A null state counts like any value other than 2 and shows the dialog.
                if (num == null || num.intValue() != 2) {
                    MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(mainFragment.requireActivity());
                    materialAlertDialogBuilder.setTitle("Puzzle in progress");
                    // Not cancelable, so back presses and outside touches leave it open until a
                    // button is pressed.
                    materialAlertDialogBuilder.setCancelable(false);
                    materialAlertDialogBuilder.setMessage("Want to resume it or start a new one?");
                    // Both buttons get this fragment and the puzzle, so the listener can navigate
                    // or restart without other state.
                    materialAlertDialogBuilder.setNeutralButton("Resume", new DialogClickListener(0, mainFragment, sudokuPuzzle));
                    materialAlertDialogBuilder.setNegativeButton("New", new DialogClickListener(1, mainFragment, sudokuPuzzle));
                    materialAlertDialogBuilder.create().show();
                    break;
                } else {
                    mainFragment.getDailyViewModel().startPuzzle(sudokuPuzzle);
                    break;
                }
            default:
                NavDestination currentDestination = NavHostFragment.findNavController(mainFragment).getCurrentDestination();
                if (currentDestination != null && currentDestination.getId() == R.id.mainFragment) {
                    // The fixed 2001 and 35 are passed whatever the emitted puzzle holds; the
                    // puzzle is not read in this branch.
                    GamePlayNavArgs createGamePlayArgs = AppUtils.createGamePlayArgs(2001, false, false, 35, 0, 22);
                    NavHostFragment.findNavController(mainFragment).navigate(createGamePlayArgs);
                    break;
                }
                break;
        }
        return unit;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        // Both kinds make the same call; the branching on kind happens inside handleState.
        switch (this.kind) {
            case 0:
                handleState((SudokuPuzzle) obj);
                break;
            default:
                handleState((SudokuPuzzle) obj);
                break;
        }
        return unit;
    }
}
