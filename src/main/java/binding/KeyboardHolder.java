/*
 * A hand-written view binding for the game screen. The constructor takes each view once and stores
 * the board and the control panel under three field names each, so every name of a group refers to
 * the same object. getRoot returns the outer ConstraintLayout, as ViewBinding requires.
 */
package binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.selrabex.sudokuchamp.gui.SudokuBoardView;
import com.selrabex.sudokuchamp.inputmethod.IMControlPanel;

/**
 * The views of the game screen's layout (game_play). The board is also reachable as boardView and
 * board, the control panel as controlPanel and inputMethod: the names the game screen's parts use.
 */
public class KeyboardHolder implements ViewBinding {
    public final ConstraintLayout rootView;
    public final FrameLayout adViewContainer;
    /**
     * The three guidelines are only held here; this class reads none of them.
     */
    public final Guideline guideline3;
    public final Guideline guideline4;
    public final Guideline guideline6;
    public final IMControlPanel inputMethods;
    public final IMControlPanel controlPanel;
    public final IMControlPanel inputMethod;
    /**
     * mainView is its own argument and is not the same field as rootView.
     */
    public final ConstraintLayout mainView;
    public final SudokuBoardView sudokuBoard;
    public final SudokuBoardView boardView;
    public final SudokuBoardView board;
    public final MaterialToolbar toolbar;

    /**
     * Nine views come in and no argument is checked, so a null view is stored as null in each of
     * its fields.
     */
    public KeyboardHolder(ConstraintLayout rootView, FrameLayout adViewContainer, Guideline guideline3,
                          Guideline guideline4, Guideline guideline6, IMControlPanel inputMethods,
                          ConstraintLayout mainView, SudokuBoardView sudokuBoard, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.adViewContainer = adViewContainer;
        this.guideline3 = guideline3;
        this.guideline4 = guideline4;
        this.guideline6 = guideline6;
        this.inputMethods = inputMethods;
        // Both aliases share the inputMethods reference, so a change made to the panel through one
        // name shows through the others.
        this.controlPanel = inputMethods;
        this.inputMethod = inputMethods;
        this.mainView = mainView;
        this.sudokuBoard = sudokuBoard;
        // boardView and board share the sudokuBoard reference, like the control panel's aliases.
        this.boardView = sudokuBoard;
        this.board = sudokuBoard;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
