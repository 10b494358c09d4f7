/*
 * Holds the main screen's views as final fields, filled once by the constructor and never looked
 * up or changed afterwards. Whoever builds it must pass each view in the matching parameter
 * position.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.selrabex.sudokuchamp.gui.SudokuBoardView;

/**
 * View binding of fragment_main (MainFragment names it views.FragmentMainBinding).
 */
public final class MainFragmentBinding {
    public final ConstraintLayout root;
    /**
     * ads and view are plain Views, so widget-specific calls on them need a cast.
     */
    public final View ads;
    public final MaterialButton gameChallenge;
    public final MaterialButton gameEasy;
    public final MaterialButton gameHard;
    public final MaterialButton gameMedium;
    public final MaterialButton gameRandom;
    public final MaterialButton gameResume;
    public final MaterialButton gameVeryHard;
    public final View view;
    public final SudokuBoardView sudokuBoard;
    public final MaterialToolbar toolbar;

    /**
     * All twelve arguments are stored as given, with no null checks. The order is not the
     * difficulty order (gameChallenge comes before gameEasy), so a swapped pair of buttons would
     * compile and bind the wrong views.
     */
    public MainFragmentBinding(ConstraintLayout root, View ads, MaterialButton gameChallenge,
                               MaterialButton gameEasy, MaterialButton gameHard, MaterialButton gameMedium,
                               MaterialButton gameRandom, MaterialButton gameResume, MaterialButton gameVeryHard,
                               View view, SudokuBoardView sudokuBoard, MaterialToolbar toolbar) {
        this.root = root;
        this.ads = ads;
        this.gameChallenge = gameChallenge;
        this.gameEasy = gameEasy;
        this.gameHard = gameHard;
        this.gameMedium = gameMedium;
        this.gameRandom = gameRandom;
        this.gameResume = gameResume;
        this.gameVeryHard = gameVeryHard;
        this.view = view;
        this.sudokuBoard = sudokuBoard;
        this.toolbar = toolbar;
    }
}
