package input;

import android.content.Context;

import com.selrabex.sudokuchamp.R;
import com.selrabex.sudokuchamp.gui.SudokuBoardView;
import com.selrabex.sudokuchamp.inputmethod.IMControlPanel;

import app.state.GameState;

/**
 * Input panel 1, cell first: tap a cell, then a number key puts that number into it.
 */
public class WideLayoutView extends ScreenLayout {

    public void bind(Context context, IMControlPanel panel, GameState game, SudokuBoardView board) {
        attach(context, panel, game, board, R.layout.panel_wide);
    }

    @Override
    protected void onNumber(int number) {
        selectedNumber = number;
        enter(panel.board.getSelectedCell(), number);
    }
}
