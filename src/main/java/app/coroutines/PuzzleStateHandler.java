package app.coroutines;

import android.util.Log;

import com.selrabex.sudokuchamp.MainFragment;
import com.selrabex.sudokuchamp.R;

import app.data.SudokuPuzzle;
import app.util.AppUtils;

public final class PuzzleStateHandler implements c6.i_2 {
    public final MainFragment fragment;
    public final int kind;

    public PuzzleStateHandler(MainFragment mainFragment, int i) {
        this.kind = i;
        this.fragment = mainFragment;
    }

    /**
     * kind 0 checks the puzzle's status. Any other kind ignores the puzzle and navigates with
     * fixed arguments.
     */
    public final g5.i_2 handleState(SudokuPuzzle sudokuPuzzle) {
        g5.i_2 unit = g5.i_2.a;
        MainFragment mainFragment = this.fragment;
        switch (this.kind) {
            case 0:
                Log.d("TAGG", "onViewCreated: state " + sudokuPuzzle);
                Integer num = sudokuPuzzle.status;
                // Status 2 starts the puzzle at once. A null status or any other value asks the
                // user first.
                if (num == null || num.intValue() != 2) {
                    u3.b_2 materialAlertDialogBuilder = new u3.b_2(mainFragment.requireActivity());
                    materialAlertDialogBuilder.m("Puzzle in progress");
                    f.h_2 alertParams = (f.h_2) materialAlertDialogBuilder.j;
                    alertParams.m = false;
                    materialAlertDialogBuilder.i("Want to resume it or start a new one?");
                    // Resume and the negative button reuse DialogClickListener kinds 0 and 1 with
                    // the same fragment and puzzle.
                    materialAlertDialogBuilder.l("Resume", new DialogClickListener(0, mainFragment, sudokuPuzzle));
                    materialAlertDialogBuilder.j(new DialogClickListener(1, mainFragment, sudokuPuzzle));
                    materialAlertDialogBuilder.b().show();
                    break;
                } else {
                    int i = MainFragment.DEFAULT_VALUE;
                    mainFragment.getGameViewModel().startPuzzle(sudokuPuzzle);
                    break;
                }
            default:
                k1.h0_2 currentDestination = x3.a0_2.y(mainFragment).g();
                // Navigates only while mainFragment is the current destination, so a later
                // emission elsewhere is ignored.
                if ((currentDestination != null && currentDestination.p == R.id.mainFragment ? (char) 1 : 0) != 0) {
                    int i2 = GameConstants.NONE;
                    GamePlayNavArgs createGamePlayArgs = AppUtils.createGamePlayArgs(2001, false, false, 35, 0, 22);
                    x3.a0_2.y(mainFragment).n(createGamePlayArgs);
                    break;
                }
                break;
        }
        return unit;
    }

    @Override
    public final Object l(Object obj, j5.d_2 continuation) {
        int i = this.kind;
        g5.i_2 unit = g5.i_2.a;
        // Both branches call handleState, which switches on kind itself. The result is always
        // unit.
        switch (i) {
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
