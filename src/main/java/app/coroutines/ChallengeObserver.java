/*
 * Observes data for ChallengeFragment, with the kind field choosing between two behaviours. Kind 0
 * takes the stored list of SudokuPuzzle objects and does several things with it. It launches
 * SudokuListSaver when the list is longer than the shown month, and launches DailySudokuGenerator
 * when the list is empty. Otherwise it counts puzzles with state 2, writes a [done/total] text,
 * gives completion flags to the EventDecorator and reveals the calendar. Any other kind takes a
 * selected SudokuPuzzle, clears the view model's selection and navigates to game play.
 */
package app.coroutines;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import app.sudoku.jobs.DailySudokuGenerator;
import app.sudoku.jobs.DailyViewModel;
import app.sudoku.jobs.SudokuListSaver;
import com.selrabex.sudokuchamp.ChallengeFragment;
import com.selrabex.sudokuchamp.R;
import databinding.ChallengeBinding;
import decorators.EventDecorator;
import y4.SudokuPuzzle;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.NavDestination;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public final class ChallengeObserver extends Lambda<Unit> implements Function1<Object, Unit> {
  public final int kind;
  public final ChallengeFragment fragment;

  /**
   * super(1) gives the lambda an arity of one, matching Function1.
   */
  public ChallengeObserver(ChallengeFragment fragment, int kind) {
    super(1);
    this.kind = kind;
    this.fragment = fragment;
  }

  @Override
    public final Unit invoke(Object obj) {
    Unit unit = Unit.INSTANCE;
    ChallengeFragment challengeFragment = this.fragment;
    switch (this.kind) {
            case 0:
                List challengeList = (List) obj;
                Log.d("TAGKAM", "onCreate: challengeList Size " + challengeList.size());
                ChallengeBinding challengeBinding = challengeFragment.binding;
                Intrinsics.checkNotNull(challengeBinding);
                // getActualMaximum yields the length of the month currently shown, e.g. 31 for
                // January or 28 or 29 for February.
                int actualMaximum = challengeBinding.calendarView.getCurrentDate().getCalendar().getActualMaximum(Calendar.DAY_OF_MONTH);
                Log.d("TAGKAM", "onViewCreated: totalDays " + actualMaximum);

                // More puzzles stored than days in the shown month: hand the list to the view model
                if (challengeList.size() > actualMaximum) {
                    // This check is independent of the empty check below. A list longer than the
                    // month also falls through to the counting branch, so the saver runs and the
                    // UI is filled from the same list.
                    DailyViewModel viewModel = challengeFragment.getViewModel();
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SudokuListSaver(viewModel, challengeList, null));
                }

                // If the list from the database is empty, generate a new one
                if (challengeList.isEmpty()) {
                    DailyViewModel viewModel = challengeFragment.getViewModel();
                    ChallengeBinding binding = challengeFragment.binding;
                    Intrinsics.checkNotNull(binding);
                    // On this path the loading indicator and the calendar's visibility are left
                    // unchanged.
                    com.prolificinteractive.materialcalendarview.CalendarDay selectedDate = binding.calendarView.getCurrentDate();
                    Intrinsics.checkNotNullExpressionValue(selectedDate, "binding.calendarView.currentDate");


                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DailySudokuGenerator(selectedDate, selectedDate.getYear(), viewModel, null));
                }
                else {
                    // dates starts with one extra false ahead of the per-puzzle flags. For three
                    // puzzles with states 2, null and 2, dates becomes [false, true, false, true].
                    ArrayList<Boolean> dates = new ArrayList<Boolean>();
                    dates.add(Boolean.valueOf(false));
                    Iterable<SudokuPuzzle> puzzles = challengeList;
                    // collectionSizeOrDefault presizes the list to the collection's size, or to 10
                    // for an Iterable that is not a Collection.
                    ArrayList<Boolean> nonNullDates = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(puzzles, 10));

                    // A puzzle counts as complete when its status is 2
                    for (SudokuPuzzle puzzle : puzzles) {
                        Integer status = puzzle.state;
                        Boolean complete = Boolean.valueOf(status != null && status.intValue() == 2);
                        nonNullDates.add(complete);

                    }
                    dates.addAll(nonNullDates);

                    // The leading false never adds to the count, so the count equals the number of
                    // puzzles with state 2. The overflow check trips only past Integer.MAX_VALUE.
                    int countTrueValues = 0;
                    if (!dates.isEmpty()) {
                        for (Boolean next : dates) {
                            Intrinsics.checkNotNull(next);
                            if (next.booleanValue() && ++countTrueValues < 0) {
                                throw new ArithmeticException("Count overflow has happened.");
                            }
                        }
                    }

                    // For the example above the text is [2/3]. The total is the list size, not the
                    // size of dates.
                    StringBuilder sb = new StringBuilder();
                    sb.append("[");
                    sb.append(countTrueValues);
                    sb.append("/");
                    sb.append(challengeList.size());
                    sb.append("]");
                    String countText = sb.toString();
                    ChallengeBinding binding = challengeFragment.binding;
                    Intrinsics.checkNotNull(binding);
                    binding.completedCountText.setText(countText);

                    EventDecorator eventDecorator = challengeFragment.eventDecorator;
                    // Without a decorator the flags are dropped, but invalidateDecorators still
                    // runs.
                    if (eventDecorator != null) {
                        eventDecorator.completedDays = dates;
                    }
                    binding.calendarView.invalidateDecorators();

                    binding.loadingIndicator.setVisibility(View.GONE);
                    binding.calendarView.setVisibility(View.VISIBLE);
                    binding.contentLayout.setVisibility(View.VISIBLE);
                }
                return unit;

            default:
                SudokuPuzzle sudokuPuzzle = (SudokuPuzzle) obj;
                Log.d("TAGKL", "onViewCreated: " + sudokuPuzzle);
                if (sudokuPuzzle != null) {
                    DailyViewModel viewModel = challengeFragment.getViewModel();
                    // Posting null makes the next value delivered to this branch null, which it
                    // ignores.
                    viewModel.selectedPuzzle.postValue(null);
                    NavDestination currentDestination = NavHostFragment.findNavController(challengeFragment).getCurrentDestination();
                    // Navigation happens only while the daily challenge screen is current, so the
                    // action is used only from that destination.
                    if (currentDestination != null && currentDestination.getId() == R.id.daily_challenge) {
                        Integer year = sudokuPuzzle.year;
                        // year and dayNumber are boxed; if either is null, checkNotNull throws
                        // NullPointerException before any navigation.
                        Intrinsics.checkNotNull(year);
                        Integer dayNumber = sudokuPuzzle.dayNumber;
                        Intrinsics.checkNotNull(dayNumber);
                        NavController navController = NavHostFragment.findNavController(challengeFragment);
                        Bundle bundle = new Bundle();
                        bundle.putInt("year", year);
                        bundle.putBoolean("randomGame", false);
                        bundle.putBoolean("resumeRandomGame", false);
                        bundle.putInt("dayNumber", dayNumber);
                        // The keys match GamePlayNavArgs.getArguments(). The id is always -1 on this path.
                        bundle.putInt("id", -1);
                        navController.navigate(R.id.action_daily_challenge_to_gamePlayFragment, bundle, null);
                    }
                }
                return unit;
        }
    }
}
