/*
 * Observes data for MainActivity, with the kind field choosing the behaviour. Kind 0 takes a
 * PuzzleRecord and, when it is non-null, launches FirstUnsolvedLoader with -1 in the
 * GameViewModel's scope. If the main screen is showing, it then navigates to game play for that
 * record. Every other kind casts the value to Intent and hands it to launchIntent. That method
 * sends kinds 1 and 2 through signInLauncher and all other kinds through startActivity.
 */
package app.coroutines;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.util.Log;

import app.sudoku.jobs.FirstUnsolvedLoader;
import app.sudoku.jobs.GameViewModel;
import com.selrabex.sudokuchamp.MainActivity;
import com.selrabex.sudokuchamp.R;
import y4.PuzzleRecord;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import navigation.DirectionsCompanion;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MainActivityObserver extends Lambda<Unit> implements Function1<Object, Unit> {
  public final int kind;
  public final MainActivity activity;

  public MainActivityObserver(MainActivity mainActivity, int kind) {
    super(1);
    this.kind = kind;
    this.activity = mainActivity;
  }

  /**
   * In each branch, ActivityNotFoundException is swallowed, so an intent no installed app can
   * handle is dropped silently; other exceptions still propagate.
   */
  public final void launchIntent(Intent intent) {
    switch (this.kind) {
      case 1:
        try {
          this.activity.signInLauncher.launch(intent);
        } catch (ActivityNotFoundException ignored) {
        }
        return;
      case 2:
        try {
          this.activity.signInLauncher.launch(intent);
        } catch (ActivityNotFoundException ignored) {
        }
        return;
      case 3:
        try {
          this.activity.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
        }
        return;
      default:
        try {
          this.activity.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
        }
    }
  }

    @Override
    public final Unit invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                final PuzzleRecord puzzleRecord = (PuzzleRecord) obj;
                Log.d(MainActivity.LOG_TAG, "onCreate: random resume " + puzzleRecord);
                if (puzzleRecord != null) {
                    GameViewModel viewModel = activity.getViewModel();
                    // The loader is launched before the destination check, so it runs whether or
                    // not navigation follows.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FirstUnsolvedLoader(-1, viewModel, null));


                    NavController navController = activity.navController;
                    // throwUninitializedPropertyAccessException always throws, so reading
                    // navController before MainActivity assigns it fails here and the throw null
                    // is never reached.
                    if (navController == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("navController");
                        throw null;
                    }

                    NavDestination currentDestination = navController.getCurrentDestination();
                    boolean onMainScreen = false;
                    // The action in GamePlayNavArgs starts from mainFragment, so navigation is
                    // attempted only when that destination is current.
                    if (currentDestination != null && currentDestination.getId() == R.id.mainFragment) {
                        onMainScreen = true;
                    }

                    if (onMainScreen) {
                        Integer num = puzzleRecord.id;
                        Intrinsics.checkNotNull(num);
                        // The arguments passed are year 0, randomGame true, resumeRandomGame
                        // false, dayNumber 0, the record's id and 13. The id must be non-null, or
                        // checkNotNull throws.
                        GamePlayNavArgs buildActionMainFragmentToGamePlayFragment = DirectionsCompanion.createGamePlayAction(0, true, false, 0, num, 13);


                        NavController currentNavController = activity.navController;
                        if (currentNavController == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("navController");
                            throw null;
                        }
                        currentNavController.navigate(buildActionMainFragmentToGamePlayFragment);
                    }
                }
                return unit;

            case 1:
                launchIntent((Intent) obj);
                return unit;

            case 2:
                launchIntent((Intent) obj);
                return unit;

            case 3:
                launchIntent((Intent) obj);
                return unit;

            default:
                launchIntent((Intent) obj);
                return unit;

        }
    }
}
