package com.selrabex.sudokuchamp.inputmethod;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.selrabex.sudokuchamp.gui.SudokuBoardView;

import java.util.ArrayList;

import app.state.GameState;
import input.CompactLayoutView;
import input.ScreenLayout;
import input.WideLayoutView;

/**
 * Holds the game screen's input panels under the board: index 0 the compact keypad (number
 * first), index 1 the wide panel (cell first). One panel is active at a time; the board's taps and
 * selections go to it.
 */
public class IMControlPanel extends FrameLayout {
    public final Context context;
    public SudokuBoardView board;
    public GameState game;
    public final ArrayList<ScreenLayout> inputMethods = new ArrayList<>();
    private int activeMethodIndex = -1;

    public final SudokuBoardView.OnCellTappedListener onCellTappedListener = cell -> {
        ScreenLayout method = activeMethod();
        if (method != null) {
            method.onCellTapped(cell);
        }
    };

    public final SudokuBoardView.OnCellSelectedListener onCellSelectedListener = cell -> {
        ScreenLayout method = activeMethod();
        if (method != null) {
            method.onCellSelected(cell);
        }
    };

    public IMControlPanel(Context context) {
        this(context, null);
    }

    public IMControlPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /** Makes the two panels for the board and game set on this control panel, unless it has them. */
    public void ensureInputMethods() {
        if (inputMethods.isEmpty()) {
            CompactLayoutView compact = new CompactLayoutView();
            compact.setup(context, this, game, board);
            inputMethods.add(compact);
            WideLayoutView wide = new WideLayoutView();
            wide.bind(context, this, game, board);
            inputMethods.add(wide);
        }
    }

    /** The panels, which take the board's taps and selections. */
    public ArrayList<ScreenLayout> getListeners() {
        return inputMethods;
    }

    /** The index of the active panel, -1 for none. */
    public int getActiveMethodIndex() {
        return activeMethodIndex;
    }

    public int getSelectedPosition() {
        return activeMethodIndex;
    }

    /** Makes the panel at index the active one (-1: none) and tells the board its mode. */
    public void setSelectedPosition(int index) {
        activeMethodIndex = index;
        for (int i = 0; i < inputMethods.size(); i++) {
            inputMethods.get(i).setActive(i == index);
        }
        if (board != null && index != -1) {
            board.applyMode(index);
        }
    }

    /** Activates the first enabled (shown) panel again, or none when every panel is hidden. */
    public void reset() {
        int first = -1;
        for (int i = 0; i < inputMethods.size(); i++) {
            if (inputMethods.get(i).isEnabled()) {
                first = i;
                break;
            }
        }
        setSelectedPosition(first);
    }

    private ScreenLayout activeMethod() {
        return activeMethodIndex >= 0 && activeMethodIndex < inputMethods.size()
                ? inputMethods.get(activeMethodIndex) : null;
    }

    // The members the Activity screens' game screen (GamePlayActivity) calls.

    /** Takes the board and the game: the board's taps and selections go to the panels, made here. */
    public void setup(SudokuBoardView board, GameState game) {
        this.board = board;
        this.game = game;
        board.setOnCellTappedListener(onCellTappedListener);
        board.setOnCellSelectedListener(onCellSelectedListener);
        ensureInputMethods();
    }

    public ScreenLayout getInputMethod(int index) {
        return inputMethods.get(index);
    }

    /** Stops handing the board's taps and selections to the panels until resume. */
    public void pause() {
        activeMethodIndex = -1;
    }

    /** Hands the board's taps and selections to the panel set active, and the board its mode. */
    public void resume() {
        for (int i = 0; i < inputMethods.size(); i++) {
            if (inputMethods.get(i).active) {
                setSelectedPosition(i);
                return;
            }
        }
    }
}
