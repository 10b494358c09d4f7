package input;

import android.content.Context;

import com.selrabex.sudokuchamp.GamePlayActivity;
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

    // The old screen's options for this panel; see ScreenLayout.setHighlightCompleted. This panel
    // selects no cell, so the listener of its selections is told of none.

    public void setBidirectionalSelection(boolean bidirectional) {
    }

    public void setHighlightSimilar(boolean highlight) {
    }

    public void setCellSelectListener(GamePlayActivity.CellSelectListener listener) {
    }
}
