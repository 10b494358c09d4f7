/*
 * Turns a loaded puzzle entity into the fragment's game state, then builds the board view, input
 * panels, observers, solution loading, analytics and a resume coroutine around it. The entity is
 * either a PuzzleRecord or a SudokuPuzzle. Each is copied field by field into a new GameState, and
 * undo history is rebuilt from the stored command stack only when the status is 0. The order
 * matters: the game must be set on the fragment before the board, control panel and cursor read
 * it. The input panels must also exist before the fragment casts them by index 0 and 1.
 */
package app.coroutines;

import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.LiveData;
import com.selrabex.sudokuchamp.utils.ActivityHelper;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.selrabex.sudokuchamp.GamePlayFragment;
import com.selrabex.sudokuchamp.MainActivity;
import com.selrabex.sudokuchamp.gui.SudokuBoardView;
import com.selrabex.sudokuchamp.inputmethod.IMControlPanel;

import java.util.ArrayList;

import app.db.DispatchHolder;
import app.state.BoardCodec;
import sudoku.Cell;
import app.state.GameState;
import app.sudoku.jobs.GameViewModel;
import app.sudoku.jobs.SolutionLoadJob;
import binding.KeyboardHolder;
import y4.PuzzleRecord;
import y4.SudokuPuzzle;
import input.CompactLayoutView;
import input.WideLayoutView;
import views.ViewSupport;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.text.StringsKt;

/**
 * Observer for the fragment's puzzle LiveData; all work happens in onChanged, on the fragment
 * instance held here.
 */
public final class GamePlayObserver implements Observer {
    public final GamePlayFragment fragment;

    public GamePlayObserver(GamePlayFragment gamePlayFragment) {
        this.fragment = gamePlayFragment;
    }

    @Override
    public final void onChanged(Object entity) {
        GamePlayFragment this$0 = this.fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Log.d("GamePlayFragment", "onViewCreated:playingSudoku any " + entity);
        // A null emission leaves the current board untouched.
        if (entity == null) {
            return;
        }
        KeyboardHolder kh = this$0.binding;
        Intrinsics.checkNotNull(kh);
        // Cleared first so a read-only flag from a previous game does not carry over; status 2
        // sets it again further down.
        kh.sudokuBoard.setReadOnly(false);
        KeyboardHolder kh2 = this$0.binding;
        Intrinsics.checkNotNull(kh2);
        SudokuBoardView sudokuBoard = kh2.sudokuBoard;
        Intrinsics.checkNotNullExpressionValue(sudokuBoard, "binding.sudokuBoard");
        ViewSupport.prepare(sudokuBoard);
        // Clears any selection left from a previous game before the new board is shown.
        this$0.getGameViewModel().selection.update(null);
        GameState loadedGame;
        // Any entity that is not a PuzzleRecord is cast to SudokuPuzzle, so another type fails
        // with ClassCastException.
        if (entity instanceof PuzzleRecord) {
            PuzzleRecord record = (PuzzleRecord) entity;
            GameState gameState = new GameState();
            Integer num = record.id;
            Intrinsics.checkNotNull(num);
            gameState.startedAt = num.intValue();
            Integer created = record.created;
            Intrinsics.checkNotNull(created);
            gameState.timestamp = created.intValue();
            String data = record.data;
            gameState.author = data;
            String note = record.solution;
            gameState.note = note;
            // A blank solution string is skipped, which leaves solution null so the
            // bundled-solution path below can fill it.
            if (note != null && !StringsKt.isBlank(note)) {
                gameState.solution = ActivityHelper.toSolution(note);
            }
            // The board is parsed before updateCellLocks and the fresh history, because both read
            // gameState.board.
            gameState.board = BoardCodec.parse(data);
            gameState.updateCellLocks();
            gameState.history = new DispatchHolder(gameState.board);
            Integer lastPlayed = record.lastPlayed;
            // Caps the stored value at 1 and defaults to 1 when it is absent: null gives 1, 0
            // gives 0, and 3 gives 1.
            gameState.hintCount = Math.min(lastPlayed != null ? lastPlayed.intValue() : 1, 1);
            Integer num4 = record.state;
            Intrinsics.checkNotNull(num4);
            gameState.status = num4.intValue();
            Integer num5 = record.time;
            Intrinsics.checkNotNull(num5);
            gameState.elapsedMillis = num5.intValue();
            gameState.name = record.puzzleNote;
            Integer num6 = record.folderId;
            Intrinsics.checkNotNull(num6);
            gameState.difficulty = num6.intValue();
            Integer num7 = record.packId;
            // A null packId becomes a null Long and fails the following check.
            Long startTime = num7 != null ? Long.valueOf(num7.intValue()) : null;
            Intrinsics.checkNotNull(startTime);
            gameState.startTime = startTime;
            // Status 1 always restores one hint, and only status 0 replays the saved command
            // stack.
            if (gameState.status == 1) {
                gameState.hintCount = 1;
            }
            if (gameState.status == 0) {
                String str2 = record.commandStack;
                if (str2 != null && !Intrinsics.areEqual(str2, "")) {
                    // Replaces the empty history with one parsed against the same board object, so
                    // the restored moves apply to this board.
                    gameState.history = DispatchHolder.parseCommands(str2, gameState.board);
                }
            }
            loadedGame = gameState;
        } else {
            SudokuPuzzle sudokuPuzzle = (SudokuPuzzle) entity;
            GameState gameState2 = new GameState();
            Integer num8 = sudokuPuzzle.id;
            Intrinsics.checkNotNull(num8);
            gameState2.startedAt = num8.intValue();
            Integer num9 = sudokuPuzzle.created;
            Intrinsics.checkNotNull(num9);
            gameState2.timestamp = num9.intValue();
            String str3 = sudokuPuzzle.data;
            gameState2.author = str3;
            String note2 = sudokuPuzzle.solution;
            gameState2.note = note2;
            if (note2 != null) {
                gameState2.solution = ActivityHelper.toSolution(note2);
            }
            gameState2.board = BoardCodec.parse(str3);
            gameState2.updateCellLocks();
            gameState2.history = new DispatchHolder(gameState2.board);
            Integer num10 = sudokuPuzzle.lastPlayed;
            gameState2.hintCount = Math.min(num10 != null ? num10.intValue() : 1, 1);
            Integer num11 = sudokuPuzzle.state;
            Intrinsics.checkNotNull(num11);
            gameState2.status = num11.intValue();
            Integer num12 = sudokuPuzzle.time;
            Intrinsics.checkNotNull(num12);
            gameState2.elapsedMillis = num12.intValue();
            gameState2.name = sudokuPuzzle.puzzleNote;
            Integer num13 = sudokuPuzzle.folderId;
            Intrinsics.checkNotNull(num13);
            gameState2.difficulty = num13.intValue();
            // year and dayNumber are stored in height and width, which the launchUpdate calls
            // below pass on for difficulty 4 and 9.
            Integer num14 = sudokuPuzzle.year;
            Intrinsics.checkNotNull(num14);
            gameState2.height = num14.intValue();
            Integer num15 = sudokuPuzzle.dayNumber;
            Intrinsics.checkNotNull(num15);
            gameState2.width = num15.intValue();
            if (gameState2.status == 1) {
                gameState2.hintCount = 1;
            }
            if (gameState2.status == 0) {
                String str4 = sudokuPuzzle.commandStack;
                if (str4 != null && !Intrinsics.areEqual(str4, "")) {
                    gameState2.history = DispatchHolder.parseCommands(str4, gameState2.board);
                }
            }
            loadedGame = gameState2;
        }
        this$0.game = loadedGame;
        // Status 1 is turned into 0 here, and for both 1 and 0 pausedAt is set to the current
        // uptime; status 2 keeps its value. Example: a stored status 1 ends with status 0, hint
        // count 1 and a fresh pausedAt.
        int status = loadedGame.status;
        if (status == 1) {
            loadedGame.status = 0;
            loadedGame.pausedAt = SystemClock.uptimeMillis();
        } else if (status == 0) {
            loadedGame.pausedAt = SystemClock.uptimeMillis();
        }
        GameState e2 = this$0.game;
        Intrinsics.checkNotNull(e2);
        // Status 2 makes the board read-only again after the reset at the top.
        if (e2.status == 2) {
            KeyboardHolder readOnlyHolder = this$0.binding;
            Intrinsics.checkNotNull(readOnlyHolder);
            readOnlyHolder.sudokuBoard.setReadOnly(true);
        }
        KeyboardHolder keyboardHolder = this$0.binding;
        Intrinsics.checkNotNull(keyboardHolder);
        SudokuBoardView sudokuBoardView = keyboardHolder.sudokuBoard;
        GameState game = this$0.game;
        Intrinsics.checkNotNull(game);
        sudokuBoardView.setGame(game);
        GameState gameState3 = this$0.game;
        if (gameState3 != null) {
            // From here on, the hint helper receives the game's events.
            gameState3.listener = this$0.gameHintHelper;
        }
        KeyboardHolder keyboardHolder2 = this$0.binding;
        Intrinsics.checkNotNull(keyboardHolder2);
        IMControlPanel iMControlPanel = keyboardHolder2.controlPanel;
        KeyboardHolder keyboardHolder3 = this$0.binding;
        Intrinsics.checkNotNull(keyboardHolder3);
        SudokuBoardView sudokuBoardView2 = keyboardHolder3.sudokuBoard;
        GameState gameState4 = this$0.game;
        // The panel gets the board and game before its input methods are created, because setup
        // and bind read iMControlPanel.game and board.
        iMControlPanel.board = sudokuBoardView2;
        sudokuBoardView2.setOnCellTappedListener(iMControlPanel.onCellTappedListener);
        iMControlPanel.board.setOnCellSelectedListener(iMControlPanel.onCellSelectedListener);
        iMControlPanel.game = gameState4;
        ArrayList arrayList = iMControlPanel.inputMethods;
        // Input methods are created only once per panel, compact at index 0 and wide at index 1; a
        // later game reuses them.
        if (arrayList.size() == 0) {
            CompactLayoutView compact = new CompactLayoutView();
            compact.setup(iMControlPanel.context, iMControlPanel, iMControlPanel.game, iMControlPanel.board);
            arrayList.add(0, compact);
            WideLayoutView wide = new WideLayoutView();
            wide.bind(iMControlPanel.context, iMControlPanel, iMControlPanel.game, iMControlPanel.board);
            arrayList.add(1, wide);
        }
        KeyboardHolder keyboardHolder4 = this$0.binding;
        Intrinsics.checkNotNull(keyboardHolder4);
        IMControlPanel iMControlPanel2 = keyboardHolder4.controlPanel;
        iMControlPanel2.ensureInputMethods();
        // These casts depend on the index order fixed above.
        this$0.widePanel = (WideLayoutView) iMControlPanel2.inputMethods.get(1);
        KeyboardHolder keyboardHolder5 = this$0.binding;
        Intrinsics.checkNotNull(keyboardHolder5);
        IMControlPanel iMControlPanel3 = keyboardHolder5.controlPanel;
        iMControlPanel3.ensureInputMethods();
        this$0.compactPanel = (CompactLayoutView) iMControlPanel3.inputMethods.get(0);
        GameState game2 = this$0.game;
        Intrinsics.checkNotNull(game2);
        // The cursor goes to the last cell reported by the game state, or to the top-left cell
        // when there is none.
        Cell cell = game2.lastCell();
        if (cell != null) {
            KeyboardHolder keyboardHolder6 = this$0.binding;
            Intrinsics.checkNotNull(keyboardHolder6);
            keyboardHolder6.sudokuBoard.moveCursorTo(cell.row, cell.column);
        } else {
            KeyboardHolder keyboardHolder7 = this$0.binding;
            Intrinsics.checkNotNull(keyboardHolder7);
            keyboardHolder7.sudokuBoard.moveCursorTo(0, 0);
        }
        LiveData boardEvents = this$0.getGameViewModel().boardEvents;
        LifecycleOwner viewLifecycleOwner = this$0.getViewLifecycleOwner();
        // Board events are observed on the view lifecycle, so the observer stops together with the
        // view.
        boardEvents.observe(viewLifecycleOwner, new GamePlayCallback(this$0, 0));
        GameState game3 = this$0.game;
        Intrinsics.checkNotNull(game3);
        int[][] solution = game3.solution;
        // Without a known solution, small puzzle numbers load it from the bundled solution file.
        loadSolution: {
            if (solution == null || solution.length == 0) {
                GameState game4 = this$0.game;
                Intrinsics.checkNotNull(game4);
                // Only puzzles whose startedAt is at most 3600 take the bundled path. A larger
                // value, or a puzzle that already has a solution, goes on to the hint check below.
                if (game4.startedAt <= 3600L) {
                    GameState game5 = this$0.game;
                    if (game5 != null) {
                        // Hints are set to zero while the solution loads on the IO dispatcher.
                        game5.hintCount = 0;
                    }
                    GameViewModel gameViewModel = this$0.getGameViewModel();
                    FragmentActivity requireActivity = this$0.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                    GameState game6 = this$0.game;
                    Intrinsics.checkNotNull(game6);
                    int puzzleNumber = (int) game6.startedAt;
                    GameState game7 = this$0.game;
                    Intrinsics.checkNotNull(game7);
                    // Difficulty 4 reads its solutions from a separate file.
                    String fileName = game7.difficulty == 4 ? "scn_sol_chal.txt" : "scn_sol.txt";
                    BuildersKt.launch(ViewModelKt.getViewModelScope(gameViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new SolutionLoadJob(requireActivity, fileName, puzzleNumber, gameViewModel, null));
                    // Leaves the block, so the ad check below is skipped on this path.
                    break loadSolution;
                }
            }
            GameState hintGame = this$0.game;
            // With no hints left and no ad loaded on the board yet, a video ad load is requested.
            if (hintGame != null && hintGame.hintCount == 0) {
                KeyboardHolder keyboardHolder8 = this$0.binding;
                Intrinsics.checkNotNull(keyboardHolder8);
                if (!keyboardHolder8.sudokuBoard.adLoaded) {
                    KeyboardHolder keyboardHolder9 = this$0.binding;
                    Intrinsics.checkNotNull(keyboardHolder9);
                    Log.d("GamePlayFragment", "onCreate: Load video ad " + keyboardHolder9.sudokuBoard.adLoaded);
                    this$0.getGameViewModel().loadAd(2);
                }
            }
        }
        LiveData statusEvents = this$0.getGameViewModel().statusEvents;
        LifecycleOwner viewLifecycleOwner2 = this$0.getViewLifecycleOwner();
        statusEvents.observe(viewLifecycleOwner2, new GamePlayCallback(this$0, 1));
        GameState gameState5 = this$0.game;
        Integer valueOf = gameState5 != null ? Integer.valueOf(gameState5.difficulty) : null;
        // Difficulty 4 and 9 pass 0, height, width and 1. Every other difficulty passes startedAt,
        // or 0 when status is 2, followed by 0, 0 and 6. Example: difficulty 2, status 0 and
        // startedAt 15 call launchUpdate(fragment, 15, 0, 0, 6).
        if (valueOf == null || valueOf.intValue() != 4) {
            if (valueOf == null || valueOf.intValue() != 9) {
                GameState currentGame = this$0.game;
                long startedAt;
                if (currentGame != null && currentGame.status == 2) {
                    startedAt = 0L;
                } else {
                    Intrinsics.checkNotNull(currentGame);
                    startedAt = currentGame.startedAt;
                }
                GamePlayFragment.launchUpdate(this$0, startedAt, 0, 0, 6);
            } else {
                GameState game8 = this$0.game;
                Intrinsics.checkNotNull(game8);
                int height = game8.height;
                GameState game9 = this$0.game;
                Intrinsics.checkNotNull(game9);
                GamePlayFragment.launchUpdate(this$0, 0L, height, game9.width, 1);
            }
        } else {
            GameState game10 = this$0.game;
            Intrinsics.checkNotNull(game10);
            int height = game10.height;
            GameState game11 = this$0.game;
            Intrinsics.checkNotNull(game11);
            GamePlayFragment.launchUpdate(this$0, 0L, height, game11.width, 1);
        }
        MainActivity mainActivity = (MainActivity) this$0.getActivity();
        if (mainActivity != null) {
            String eventName = "blank";
            // Difficulties 1 to 9 each pick an event name; any other value logs "blank".
            switch (loadedGame.difficulty) {
                case 1:
                    eventName = "easy";
                    break;
                case 2:
                    eventName = "medium";
                    break;
                case 3:
                    eventName = "hard";
                    break;
                case 4:
                    eventName = "challenge";
                    break;
                case 5:
                    eventName = "very_hard";
                    break;
                case 6:
                    eventName = "random_easy";
                    break;
                case 7:
                    eventName = "random_medium";
                    break;
                case 8:
                    eventName = "random_hard";
                    break;
                case 9:
                    eventName = "random_only";
                    break;
            }
            FirebaseAnalytics firebaseAnalytics = mainActivity.analytics;
            if (firebaseAnalytics != null) {
                firebaseAnalytics.logEvent(eventName, null);
            }
        }
        // A second event records the difficulty as its level_type parameter.
        MainActivity mainActivity2 = (MainActivity) this$0.getActivity();
        if (mainActivity2 != null) {
            int level_type = loadedGame.difficulty;
            Bundle bundle = new Bundle();
            bundle.putInt("level_type", level_type);
            FirebaseAnalytics firebaseAnalytics2 = mainActivity2.analytics;
            if (firebaseAnalytics2 != null) {
                firebaseAnalytics2.logEvent("level_started", bundle);
            }
        }
        LifecycleOwner viewLifecycleOwner3 = this$0.getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner3, "viewLifecycleOwner");
        // ResumeGameCoroutine runs in the view lifecycle scope with that scope's own dispatcher,
        // after all the setup above.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner3), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResumeGameCoroutine(this$0, null));
        // The ad events observer is registered last, once the game state exists.
        this$0.getGameViewModel().adEvents.observe(this$0.getViewLifecycleOwner(), new GamePlayCallback(this$0, 3));
    }
}
