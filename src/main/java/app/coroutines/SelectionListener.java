/*
 * Dialog click handler whose behaviour is chosen by type. Type 0 restarts the current game in
 * GamePlayFragment: it may record the folder's time, then clears every editable cell and resets
 * history, timer and hints. It also unlocks the board, restarts the ticker and refreshes the
 * visible hint count. Types 1 and 2 show an interstitial ad from MainActivity. Any other type
 * passes the clicked index and the dialog to DialogSelectionCoroutine on a BoardFragment.
 */
package app.coroutines;

import android.content.DialogInterface;
import android.os.SystemClock;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import com.selrabex.sudokuchamp.GamePlayFragment;
import com.selrabex.sudokuchamp.MainActivity;

import app.coroutines2.FragmentAction;
import app.db.DispatchHolder;
import sudoku.Cell;
import sudoku.Candidates;
import app.state.GameState;
import app.sudoku.jobs.FolderTimeRangeLoader;
import app.sudoku.jobs.TimerViewModel;
import binding.KeyboardHolder;
import input.CompactLayoutView;
import input.ScreenLayout;
import input.WideLayoutView;
import layouts.GameViewBinding;
import timing.TickHandler;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SelectionListener implements DialogInterface.OnClickListener {
    public final int type;
    public final Fragment fragment;

    public SelectionListener(Fragment fragment, int i) {
        this.type = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.type) {
            case 0: {
                GamePlayFragment this$0 = (GamePlayFragment) this.fragment;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Folder time is updated only for difficulties below 6 other than 4. It uses the
                // start time and elapsed time as they are before the reset below.
                if (!(this$0.game != null && this$0.game.difficulty == 4)) {
                    Intrinsics.checkNotNull(this$0.game);
                    if (this$0.game.difficulty < 6) {
                        TimerViewModel timerVm = this$0.getTimerViewModel();
                        long startTime = this$0.game.startTime;
                        long elapsed = this$0.game.elapsedTime();
                        // solvedDelta is -1 when status is 2, and 0 otherwise.
                        int solvedDelta = -1;
                        if (this$0.game.status != 2) {
                            solvedDelta = 0;
                        }
                        BuildersKt.launch(ViewModelKt.getViewModelScope(timerVm), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FolderTimeRangeLoader(timerVm, startTime, elapsed, solvedDelta, null));
                    }
                }
                GameState e2 = this$0.game;
                if (e2 != null) {
                    for (int row = 0; row < 9; row++) {
                        for (int column = 0; column < 9; column++) {
                            Cell cell = e2.board.getCell(row, column);
                            // Only editable cells are cleared; the given digits keep their values.
                            if (cell.editable) {
                                cell.setNumber(0);
                                cell.setCandidates(new Candidates());
                            }
                        }
                    }
                    // A new history on the cleared board drops undo steps from before the restart,
                    // and cell locks are recomputed for the reset board.
                    e2.history = new DispatchHolder(e2.board);
                    e2.updateCellLocks();
                    e2.elapsedMillis = 0L;
                    this$0.getTimerViewModel().setCountedMillis(0L);
                    e2.hintCount = 1;
                    // Status passes through 1 and is then set to 0 with a fresh pausedAt just
                    // below. The loading observer follows the same order for a stored status 1.
                    e2.status = 1;
                }
                GameState e3 = this$0.game;
                if (e3 != null) {
                    e3.status = 0;
                    e3.pausedAt = SystemClock.uptimeMillis();
                }
                KeyboardHolder keyboardHolder = this$0.binding;
                if (keyboardHolder != null) {
                    keyboardHolder.sudokuBoard.setReadOnly(false);
                }
                if (this$0.showTime) {
                    TickHandler ticker = this$0.getGameViewModel().ticker;
                    // The ticker is started only when stopped, so a running timer keeps its start
                    // time. Both timestamps and the first post use the same uptime.
                    if (!ticker.running) {
                        ticker.running = true;
                        long uptimeMillis = SystemClock.uptimeMillis();
                        ticker.startTime = uptimeMillis;
                        ticker.lastTick = uptimeMillis;
                        ticker.postAtTime(ticker.tickRunnable, uptimeMillis);
                    }
                }
                ScreenLayout activeLayout = this$0.compactPanel;
                Intrinsics.checkNotNull(activeLayout);
                // The compact panel is checked first and must be non-null. When it is not active
                // the wide panel shows the count, and a wide panel without a binding is left
                // unchanged.
                if (activeLayout.active) {
                    CompactLayoutView compactLayoutView = this$0.compactPanel;
                    if (compactLayoutView != null) {
                        Intrinsics.checkNotNull(this$0.game);
                        String valueOf = String.valueOf(this$0.game.hintCount);
                        compactLayoutView.binding.hintCountView.setText(valueOf);
                        return;
                    }
                    return;
                }
                WideLayoutView wideLayoutView = this$0.widePanel;
                if (wideLayoutView != null) {
                    Intrinsics.checkNotNull(this$0.game);
                    String valueOf2 = String.valueOf(this$0.game.hintCount);
                    GameViewBinding gameViewBinding = wideLayoutView.binding;
                    if (gameViewBinding != null) {
                        gameViewBinding.hintCountView.setText(valueOf2);
                        return;
                    }
                    return;
                }
                return;
            }
            case 1: {
                GamePlayFragment this$02 = (GamePlayFragment) this.fragment;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                MainActivity activity = (MainActivity) this$02.getActivity();
                if (activity != null) {
                    // Type 1 passes ConstantSupplier.DEFAULT to the ad call.
                    activity.showInterstitialAd(ConstantSupplier.DEFAULT);
                    return;
                }
                return;
            }
            case 2: {
                GamePlayFragment this$02 = (GamePlayFragment) this.fragment;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                MainActivity activity2 = (MainActivity) this$02.getActivity();
                if (activity2 != null) {
                    // Type 2 passes a FragmentAction built from this fragment and 7.
                    activity2.showInterstitialAd(new FragmentAction(this$02, 7));
                    return;
                }
                return;
            }
            default: {
                BoardFragment this$03 = (BoardFragment) this.fragment;
                LifecycleOwner viewLifecycleOwner = this$03.getViewLifecycleOwner();
                Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
                // The coroutine receives the clicked index and the dialog, and runs on the view
                // lifecycle scope.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DialogSelectionCoroutine(this$03, i, dialogInterface, null));
                return;
            }
        }
    }
}
