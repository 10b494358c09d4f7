package app.coroutines;

import android.util.Log;

import androidx.navigation.NavDestination;

import com.selrabex.sudokuchamp.MainFragment;
import com.selrabex.sudokuchamp.R;

import y4.PuzzleRecord;
import y4.SudokuPuzzle;
import app.sudoku.jobs.GameViewModel;
import app.sudoku.jobs.PuzzleFetcher;
import app.util.AppUtils;

/**
 * Handles one observed value and navigates from the main screen. kind 0 expects a PuzzleRecord,
 * and any other kind expects a SudokuPuzzle. A null value does nothing.
 */
public final class FragmentObserverLambda extends r5.h_2 implements q5.l_2 {
    public final int kind;
    public final MainFragment fragment;

    public FragmentObserverLambda(MainFragment mainFragment, int i) {
        super(1);
        this.kind = i;
        this.fragment = mainFragment;
    }

    @Override
    public final Object h(Object obj) {
        g5.i_2 unit = g5.i_2.a;
        int i = this.kind;
        MainFragment mainFragment = this.fragment;
        int i2 = 0;
        switch (i) {
            case 0:
                PuzzleRecord puzzle = (PuzzleRecord) obj;
                if (puzzle != null) {
                    int value = MainFragment.DEFAULT_VALUE;
                    GameViewModel gameViewModel = (GameViewModel) mainFragment.sudokuViewModel.getValue();
                    // Starts PuzzleFetcher with -1 before navigating, whether or not the
                    // navigation below happens.
                    y3.a_2.T(x3.a0_2.O(gameViewModel), null, 0, new PuzzleFetcher(-1, gameViewModel, null), 3);
                    NavDestination currentDestination = x3.a0_2.y(mainFragment).getCurrentDestination();
                    // Navigates only while mainFragment is the current destination. A value that
                    // arrives after leaving that screen does not navigate a second time.
                    if ((currentDestination != null && currentDestination.getId() == R.id.mainFragment ? (char) 1 : 0) != 0) {
                        int i3 = GameConstants.NONE;
                        Integer num = puzzle.id;
                        y3.a_2.n(num);
                        // This path passes the record's id. The other path passes year and
                        // dayNumber with id 0.
                        GamePlayNavArgs createGamePlayArgs = AppUtils.createGamePlayArgs(0, false, true, 0, num.intValue(), 11);
                        x3.a0_2.y(mainFragment).navigate(createGamePlayArgs);
                        break;
                    }
                }
                break;
            default:
                SudokuPuzzle puzzle2 = (SudokuPuzzle) obj;
                if (puzzle2 != null) {
                    Log.d("TAGG", "onViewCreated: chall " + puzzle2);
                    int i4 = MainFragment.DEFAULT_VALUE;
                    // Runs before the destination check, so it happens even when no navigation
                    // follows.
                    mainFragment.getGameViewModel().pending.postValue(null);
                    NavDestination currentDestination2 = x3.a0_2.y(mainFragment).getCurrentDestination();
                    if ((currentDestination2 != null && currentDestination2.getId() == R.id.mainFragment ? (char) 1 : 0) != 0) {
                        int i5 = GameConstants.NONE;
                        Integer num2 = puzzle2.year;
                        y3.a_2.n(num2);
                        int intValue = num2.intValue();
                        Integer num3 = puzzle2.dayNumber;
                        y3.a_2.n(num3);
                        GamePlayNavArgs createGamePlayArgs2 = AppUtils.createGamePlayArgs(intValue, false, false, num3.intValue(), i2, 22);
                        x3.a0_2.y(mainFragment).navigate(createGamePlayArgs2);
                        break;
                    }
                }
                break;
        }
        return unit;
    }
}
