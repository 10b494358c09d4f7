/*
 * Observer callback for MainFragment with two modes picked by kind. Kind 0 takes a saved
 * PuzzleRecord, launches PuzzleFetcher in the game view model's scope and opens gameplay to resume
 * that record; any other kind takes a SudokuPuzzle, clears the daily view model's pending value
 * and opens gameplay for its year and day. Null values are ignored, and navigation happens only
 * while the main fragment is the current destination.
 */
package app.coroutines;

import android.util.Log;

import androidx.lifecycle.ViewModelKt;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import com.selrabex.sudokuchamp.MainFragment;
import com.selrabex.sudokuchamp.R;

import y4.PuzzleRecord;
import y4.SudokuPuzzle;
import app.sudoku.jobs.GameViewModel;
import app.sudoku.jobs.PuzzleFetcher;
import app.util.AppUtils;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class FragmentObserverLambda extends Lambda<Unit> implements Function1<Object, Unit> {
    /**
     * 0 picks the record branch; any other value casts obj to SudokuPuzzle.
     */
    public final int kind;
    public final MainFragment fragment;

    public FragmentObserverLambda(MainFragment mainFragment, int kind) {
        super(1);
        this.kind = kind;
        this.fragment = mainFragment;
    }

    @Override
    public final Unit invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        MainFragment mainFragment = this.fragment;
        switch (this.kind) {
            case 0:
                PuzzleRecord puzzle = (PuzzleRecord) obj;
                if (puzzle != null) {
                    GameViewModel gameViewModel = (GameViewModel) mainFragment.sudokuViewModel.getValue();
                    // The fetch is launched before the destination check, so it runs even when no
                    // navigation follows.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(gameViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PuzzleFetcher(-1, gameViewModel, null));
                    NavDestination currentDestination = NavHostFragment.findNavController(mainFragment).getCurrentDestination();
                    if (currentDestination != null && currentDestination.getId() == R.id.mainFragment) {
                        int i3 = GameConstants.NONE;
                        Integer id = puzzle.id;
                        // A null record id throws here, after the fetch has already started.
                        Intrinsics.checkNotNull(id);
                        GamePlayNavArgs createGamePlayArgs = AppUtils.createGamePlayArgs(0, false, true, 0, id.intValue(), 11);
                        NavHostFragment.findNavController(mainFragment).navigate(createGamePlayArgs);
                        break;
                    }
                }
                break;
            default:
                SudokuPuzzle puzzle2 = (SudokuPuzzle) obj;
                if (puzzle2 != null) {
                    Log.d("TAGG", "onViewCreated: chall " + puzzle2);
                    // pending is cleared before navigating; if that null reaches this lambda
                    // again, the null check above ignores it.
                    mainFragment.getDailyViewModel().pending.postValue(null);
                    NavDestination currentDestination2 = NavHostFragment.findNavController(mainFragment).getCurrentDestination();
                    if (currentDestination2 != null && currentDestination2.getId() == R.id.mainFragment) {
                        int none = GameConstants.NONE;
                        Integer year = puzzle2.year;
                        // year and dayNumber must be non-null, or checkNotNull throws before
                        // navigation.
                        Intrinsics.checkNotNull(year);
                        int intValue = year.intValue();
                        Integer dayNumber = puzzle2.dayNumber;
                        Intrinsics.checkNotNull(dayNumber);
                        GamePlayNavArgs createGamePlayArgs2 = AppUtils.createGamePlayArgs(intValue, false, false, dayNumber.intValue(), 0, 22);
                        NavHostFragment.findNavController(mainFragment).navigate(createGamePlayArgs2);
                        break;
                    }
                }
                break;
        }
        return unit;
    }
}
