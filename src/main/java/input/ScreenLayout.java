package input;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.selrabex.sudokuchamp.R;
import com.selrabex.sudokuchamp.gui.SudokuBoardView;
import com.selrabex.sudokuchamp.inputmethod.IMControlPanel;

import java.util.Stack;

import app.coroutines.RewardedAdHelper;
import app.state.GameState;
import commands.Command;
import commands.EliminateCandidatesCommand;
import layouts.GameViewBinding;
import sudoku.Candidates;
import sudoku.Cell;

/**
 * An input panel of the game screen: number keys, clear, notes, undo and hint with the hint count.
 * Numbers go into the game as values, or with notes on as notes of the cell (each key toggles its
 * note); a number equal to the cell's value clears it. The panel shows while it is both visible
 * (chosen by the selection mode) and active (IMControlPanel's selected panel). It works on the game
 * and board of its control panel, which the game screen sets for each game it loads.
 */
public abstract class ScreenLayout {
    public boolean active;
    public GameViewBinding binding;
    protected Context context;
    protected IMControlPanel panel;
    protected RewardedAdHelper hintHelper;
    protected int selectedNumber;
    protected boolean notesMode;
    private boolean visible = true;

    /** Inflates the panel's layout into the control panel and wires its keys. */
    protected final void attach(Context context, IMControlPanel panel, GameState game, SudokuBoardView board,
                                int layout) {
        this.context = context;
        this.panel = panel;
        panel.game = game;
        panel.board = board;
        View root = LayoutInflater.from(context).inflate(layout, panel, false);
        panel.addView(root);
        binding = GameViewBinding.bind(root);
        for (int i = 0; i < 9; i++) {
            int number = i + 1;
            binding.numberButtons[i].setOnClickListener(v -> onNumber(number));
        }
        binding.clearButton.setOnClickListener(v -> clear());
        binding.notesButton.setOnClickListener(v -> setNotesMode(!notesMode));
        binding.undoButton.setOnClickListener(v -> undo());
        binding.hintButton.setOnClickListener(v -> hint());
        showHintCount();
        updateView();
    }

    /** A number key was pressed. */
    protected abstract void onNumber(int number);

    /** The user tapped a cell of the board while this panel is active. */
    public void onCellTapped(Cell cell) {
    }

    /** A cell became the board's selected one while this panel is active. */
    public void onCellSelected(Cell cell) {
    }

    public boolean getVisible() {
        return visible;
    }

    /** Shows or hides the panel as the selection mode chooses it. */
    public void setVisible(boolean visible) {
        this.visible = visible;
        updateView();
    }

    /** A hidden panel cannot be the active one. */
    public boolean isEnabled() {
        return visible;
    }

    public void setActive(boolean active) {
        this.active = active;
        updateView();
    }

    /** The number picked on the panel, 0 for none; kept for the next game as the edit mode. */
    public Integer getSelectedNumber() {
        return selectedNumber;
    }

    /** Picks the number stored as the edit mode (0..9). */
    public void setEditMode(int editMode) {
        selectedNumber = editMode >= 0 && editMode <= 9 ? editMode : 0;
    }

    /** Whether notes may be written (show_notes): without, the notes key is hidden and notes are off. */
    public void setShowNotes(boolean showNotes) {
        binding.notesButton.setVisibility(showNotes ? View.VISIBLE : View.GONE);
        if (!showNotes) {
            setNotesMode(false);
        }
    }

    /** Takes the hints of the listener (the game screen's RewardedAdHelper). */
    public void setHintHelper(RewardedAdHelper listener) {
        hintHelper = listener;
    }

    public void setNotesMode(boolean notesMode) {
        this.notesMode = notesMode;
        binding.notesButton.setText(notesMode ? R.string.panel_notes_on : R.string.panel_notes_off);
    }

    /** Shows the hints left, or "Ad" when none is left and a rewarded ad is loaded. */
    public void showHintCount() {
        if (panel.game == null) {
            return;
        }
        if (panel.game.hintCount == 0 && panel.board != null && panel.board.adLoaded) {
            binding.hintCountView.setText(R.string.panel_ad_hint);
        } else {
            binding.hintCountView.setText(String.valueOf(panel.game.hintCount));
        }
    }

    /** Puts number into cell: as a note toggle in notes mode, else as its value (0 clears). */
    protected void enter(Cell cell, int number) {
        if (cell == null || panel.game == null || panel.board.isReadOnly() || !cell.editable) {
            return;
        }
        if (notesMode && number != 0) {
            if (cell.number == 0) {
                panel.game.placeNote(cell, new Candidates((short) (cell.candidates.bits ^ 1 << number - 1)));
            }
        } else {
            panel.game.setValue(cell, cell.number == number ? 0 : number);
        }
        panel.board.invalidate();
    }

    /** Empties the selected cell: its value, or its notes when it has none. */
    protected void clear() {
        Cell cell = panel.board.getSelectedCell();
        if (cell == null || panel.board.isReadOnly() || !cell.editable) {
            return;
        }
        if (cell.number != 0) {
            panel.game.setValue(cell, 0);
        } else if (cell.candidates.bits != 0) {
            panel.game.placeNote(cell, new Candidates());
        }
        panel.board.invalidate();
    }

    /**
     * Takes back the last move. A value that also removed its number from the notes of its houses
     * (the tracked move) is taken back with that removal.
     */
    protected void undo() {
        if (panel.game == null || panel.game.history == null || panel.board.isReadOnly()) {
            return;
        }
        Stack<Command> stack = panel.game.history.getStack();
        if (stack.empty()) {
            return;
        }
        Command last = stack.peek();
        panel.game.undo();
        if (last instanceof EliminateCandidatesCommand) {
            panel.game.undo();
        }
        panel.game.updateCellLocks();
        panel.board.invalidate();
    }

    /** Asks the game screen for a hint in the selected cell. */
    protected void hint() {
        RewardedAdHelper helper = hintHelper != null ? hintHelper : panel.game != null ? panel.game.listener : null;
        if (helper != null && !panel.board.isReadOnly()) {
            helper.requestHint(panel.board.getSelectedCell());
        }
        // The Activity screens' game screen has no helper: it hears of hints through the game's
        // listener, and offers the rewarded video when none is left.
        GameState game = panel.game;
        if (helper == null && game != null && game.getGameListener() != null && !panel.board.isReadOnly()) {
            if (game.hintCount == 0) {
                game.getGameListener().onHintRequested(true);
            } else if (game.hint(panel.board.getSelectedCell())) {
                showHintCount();
                game.getGameListener().onHintRequested(false);
            }
        }
    }

    private void updateView() {
        if (binding != null) {
            binding.getRoot().setVisibility(visible && active ? View.VISIBLE : View.GONE);
        }
    }

    /** Marks the key of the picked number (the others dimmed); 0 marks none. */
    protected void showPicked(int number) {
        for (int i = 0; i < 9; i++) {
            Button key = binding.numberButtons[i];
            key.setAlpha(number == 0 || number == i + 1 ? 1f : 0.5f);
        }
    }

    // The members the Activity screens' game screen (GamePlayActivity) calls.

    public boolean isActive() {
        return active;
    }

    /** Shows hint in place of the hint count: the count, or "Ad" for a loaded rewarded video. */
    public void setAdHint(String hint) {
        binding.hintCountView.setText(hint);
    }

    // The old screen's panel options below (defaults of keys settings.xml does not offer) have no
    // counterpart on these panels: the values are taken and leave the panels as they are.

    public void setHighlightCompleted(boolean highlight) {
    }

    public void setShowNumberTotals(boolean show) {
    }
}
