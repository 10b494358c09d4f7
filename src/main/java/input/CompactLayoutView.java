package input;

import android.content.Context;

import com.selrabex.sudokuchamp.R;
import com.selrabex.sudokuchamp.gui.SudokuBoardView;
import com.selrabex.sudokuchamp.inputmethod.IMControlPanel;

import app.state.GameState;
import sudoku.Cell;

/**
 * Input panel 0, number first: a number key picks the number (pressed again, drops it), then each
 * tapped cell gets it. The board marks the cells that hold the picked number.
 */
public class CompactLayoutView extends ScreenLayout {

    public void setup(Context context, IMControlPanel panel, GameState game, SudokuBoardView board) {
        attach(context, panel, game, board, R.layout.panel_compact);
    }

    @Override
    protected void onNumber(int number) {
        setEditMode(selectedNumber == number ? 0 : number);
    }

    @Override
    public void onCellTapped(Cell cell) {
        if (selectedNumber != 0) {
            enter(cell, selectedNumber);
        }
    }

    @Override
    public void setEditMode(int editMode) {
        super.setEditMode(editMode);
        showPicked(selectedNumber);
        if (active) {
            panel.board.setHighlightedValue(selectedNumber);
        }
    }

    @Override
    public void setActive(boolean active) {
        super.setActive(active);
        if (active) {
            panel.board.setHighlightedValue(selectedNumber);
        }
    }

    // The old screen's option for this panel; see ScreenLayout.setHighlightCompleted.

    public void setMoveRightAfterInput(boolean moveRight) {
    }
}
