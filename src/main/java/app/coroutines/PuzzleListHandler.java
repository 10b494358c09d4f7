/*
 * One-argument callback for the puzzle list screen, with its role chosen by kind: 0 opens a
 * selected puzzle, and any other kind shows a loaded list of puzzles. Opening a puzzle may first
 * show a one-time interstitial ad through the hosting MainActivity. It then navigates to the game
 * screen with the puzzle's id.
 */
package app.coroutines;


import androidx.navigation.NavDestination;

import adapter.ItemAdapter;
import navigation.PackListBinding;

import com.selrabex.sudokuchamp.MainActivity;
import com.selrabex.sudokuchamp.PuzzleListFragment;
import com.selrabex.sudokuchamp.R;

import java.util.List;

import b5.ItemRecord;
import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import android.view.View;

public final class PuzzleListHandler extends Lambda<Unit> implements Function1<Object, Unit> {
    public final PuzzleListFragment fragment;
    public final int kind;

    public PuzzleListHandler(PuzzleListFragment puzzleListFragment, int kind) {
        super(1);
        this.kind = kind;
        this.fragment = puzzleListFragment;
    }

    private Unit openPuzzle(PuzzleListFragment puzzleListFragment, ItemRecord sudoku) {
        Intrinsics.checkNotNullParameter(sudoku, "sudoku");
        // showPromo is static, so all instances share it. Clearing it after the first open means
        // the interstitial is requested once until something sets the flag again. It is cleared
        // even when the fragment has no activity and no ad is shown.
        if (MainActivity.showPromo) {
            MainActivity activity = (MainActivity) puzzleListFragment.getActivity();
            if (activity != null) {
                activity.showInterstitialAd(ConstantSupplier.KIND_4);
            }
            MainActivity.showPromo = false;
        }
        // Navigate only while the puzzle list is still the current destination
        NavDestination destination = NavHostFragment.findNavController(puzzleListFragment).getCurrentDestination();
        if (destination != null && destination.getId() == R.id.puzzleListFragment) {
            int id = sudoku.id;
            // Only the puzzle id carries data here; the other four arguments are zero or false.
            NavHostFragment.findNavController(puzzleListFragment).navigate(new ActionPuzzleListFragmentToGamePlayFragment(0, false, false, 0, id));
        }
        return Unit.INSTANCE;
    }

    private Unit showPuzzles(PuzzleListFragment puzzleListFragment, List puzzles) {
        ItemAdapter puzzleAdapter = puzzleListFragment.puzzleAdapter;
        if (puzzleAdapter != null) {
            // When the adapter is not yet set, the list is dropped, but the progress indicator is
            // still hidden.
            puzzleAdapter.submitList(puzzles);
        }
        PackListBinding binding = puzzleListFragment.binding;
        // Throws NullPointerException if the view binding has already been released.
        Intrinsics.checkNotNull(binding);
        binding.progress.setVisibility(View.GONE);
        return Unit.INSTANCE;
    }

    @Override
    public final Unit invoke(Object obj) {
        PuzzleListFragment puzzleListFragment = this.fragment;
        switch (this.kind) {
            case 0:
                return openPuzzle(puzzleListFragment, (ItemRecord) obj);
            default:
                return showPuzzles(puzzleListFragment, (List) obj);
        }
    }

}
