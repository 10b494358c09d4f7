package com.selrabex.sudokuchamp.gui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.state.GameState;
import sudoku.Board;
import sudoku.Cell;

/**
 * The sudoku board: a square 9x9 grid with thick lines around the boxes, the numbers of its cells
 * (givens plain, entries blue) and their notes. In a game it shows the selected cell and the
 * highlights the settings switch: the line, column and box of the selected cell, the cells that
 * hold the same number, numbers that repeat in a house (duplicates) and numbers that differ from
 * the solution (wrong values, the cells GameState leaves unlocked). A tap selects a cell unless the
 * board is read-only.
 */
public class SudokuBoardView extends View {

    /** Told of each cell the user taps. */
    public interface OnCellTappedListener {
        void onCellTapped(Cell cell);
    }

    /** Told of each cell that becomes the selected one, by a tap or by moveCursorTo. */
    public interface OnCellSelectedListener {
        void onCellSelected(Cell cell);
    }

    private static final int SELECTED_COLOR = 0xFF9FA8DA;
    private static final int DIRECTION_COLOR = 0xFFE8EAF6;
    private static final int SIMILAR_COLOR = 0xFFC5CAE9;
    private static final int WRONG_COLOR = 0xFFFFCDD2;
    private static final int ENTRY_COLOR = 0xFF1565C0;
    private static final int DUPLICATE_COLOR = 0xFFD32F2F;
    private static final int NOTE_COLOR = 0xFF616161;

    /** Paint of the grid lines and the givens. */
    public final Paint boardPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint numberPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint notePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint();

    /** Set while a rewarded ad is loaded for the hints. */
    public boolean adLoaded;

    private Board cells;
    private GameState game;
    private Cell selectedCell;
    private boolean readOnly;
    private int mode;
    private int highlightedValue;
    private boolean highlightWrongVals;
    private boolean highlightDuplicates = true;
    private boolean highlightSimilarCell = true;
    private boolean highlightDirections = true;
    private OnCellTappedListener onCellTappedListener;
    private OnCellSelectedListener onCellSelectedListener;

    public SudokuBoardView(Context context) {
        this(context, null);
    }

    public SudokuBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        boardPaint.setColor(Color.BLACK);
        numberPaint.setTextAlign(Paint.Align.CENTER);
        notePaint.setTextAlign(Paint.Align.CENTER);
        notePaint.setColor(NOTE_COLOR);
        setFocusable(true);
    }

    /** The board shown; null shows an empty grid. */
    public Board getCells() {
        return cells;
    }

    public void setCells(Board cells) {
        this.cells = cells;
        selectedCell = null;
        invalidate();
    }

    public GameState getGame() {
        return game;
    }

    /** Shows the game's board; the game's solution tells the wrong values apart. */
    public void setGame(GameState game) {
        this.game = game;
        setCells(game.board);
    }

    public Cell getSelectedCell() {
        return selectedCell;
    }

    /** When set, taps select nothing: a solved game, or the main screen's decorative board. */
    public boolean isReadOnly() {
        return readOnly;
    }

    public boolean getReadOnly() {
        return readOnly;
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
        invalidate();
    }

    /** The index of the active input panel (0 number first, 1 cell first). */
    public int getMode() {
        return mode;
    }

    /**
     * Takes the active panel's mode: in number-first mode (0) the cells that hold the panel's
     * number are the similar ones, in cell-first mode those that hold the selected cell's number.
     */
    public void applyMode(int mode) {
        this.mode = mode;
        invalidate();
    }

    /** The number the number-first panel has picked (0 for none). */
    public void setHighlightedValue(int value) {
        highlightedValue = value;
        invalidate();
    }

    /** Selects the cell at row, column, as if tapped but without telling the tap listener. */
    public void moveCursorTo(int row, int column) {
        if (cells == null) {
            return;
        }
        selectedCell = cells.getCell(row, column);
        invalidate();
        if (onCellSelectedListener != null) {
            onCellSelectedListener.onCellSelected(selectedCell);
        }
    }

    public void setOnCellTappedListener(OnCellTappedListener listener) {
        onCellTappedListener = listener;
    }

    public void setOnCellSelectedListener(OnCellSelectedListener listener) {
        onCellSelectedListener = listener;
    }

    public void setHighlightWrongVals(boolean highlight) {
        highlightWrongVals = highlight;
        invalidate();
    }

    public void setHighlightDuplicates(boolean highlight) {
        highlightDuplicates = highlight;
        invalidate();
    }

    public void setHighlightSimilarCell(boolean highlight) {
        highlightSimilarCell = highlight;
        invalidate();
    }

    /** Whether the line, column and box of the selected cell are tinted (highlight_directions). */
    public void setAutoHideTouchedCellHint(boolean highlight) {
        highlightDirections = highlight;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int size = Math.min(getMeasuredWidth(), getMeasuredHeight());
        setMeasuredDimension(size, size);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (readOnly || cells == null) {
            return false;
        }
        float cellSize = getWidth() / 9f;
        int column = (int) (event.getX() / cellSize);
        int row = (int) (event.getY() / cellSize);
        if (row < 0 || row > 8 || column < 0 || column > 8) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            moveCursorTo(row, column);
            if (onCellTappedListener != null) {
                onCellTappedListener.onCellTapped(selectedCell);
            }
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cellSize = getWidth() / 9f;
        // A light board in every theme, unless a background is set.
        if (getBackground() == null) {
            canvas.drawColor(Color.WHITE);
        }
        if (cells != null) {
            int similar = mode == 0 ? highlightedValue : selectedCell != null ? selectedCell.number : 0;
            for (int row = 0; row < 9; row++) {
                for (int column = 0; column < 9; column++) {
                    drawCell(canvas, cells.getCell(row, column), cellSize, similar);
                }
            }
        }
        for (int i = 0; i <= 9; i++) {
            boardPaint.setStrokeWidth(i % 3 == 0 ? 3f : 1f);
            canvas.drawLine(0f, i * cellSize, getWidth(), i * cellSize, boardPaint);
            canvas.drawLine(i * cellSize, 0f, i * cellSize, getWidth(), boardPaint);
        }
    }

    private void drawCell(Canvas canvas, Cell cell, float cellSize, int similar) {
        float left = cell.column * cellSize;
        float top = cell.row * cellSize;
        int background = 0;
        Cell selected = selectedCell;
        if (selected != null && highlightDirections && (selected.row == cell.row
                || selected.column == cell.column
                || selected.row / 3 == cell.row / 3 && selected.column / 3 == cell.column / 3)) {
            background = DIRECTION_COLOR;
        }
        if (highlightSimilarCell && similar != 0 && cell.number == similar) {
            background = SIMILAR_COLOR;
        }
        boolean wrong = game != null && game.solution != null && cell.editable && cell.number != 0
                && !cell.locked;
        if (highlightWrongVals && wrong) {
            background = WRONG_COLOR;
        }
        if (cell == selected && highlightTouchedCell) {
            background = SELECTED_COLOR;
        }
        if (background != 0) {
            fillPaint.setColor(background);
            canvas.drawRect(left, top, left + cellSize, top + cellSize, fillPaint);
        }
        if (cell.number != 0) {
            numberPaint.setTextSize(cellSize * 0.7f);
            numberPaint.setTypeface(cell.editable ? Typeface.DEFAULT : Typeface.DEFAULT_BOLD);
            numberPaint.setColor(highlightDuplicates && !cell.correct ? DUPLICATE_COLOR
                    : cell.editable ? ENTRY_COLOR : boardPaint.getColor());
            canvas.drawText(String.valueOf(cell.number), left + cellSize / 2,
                    top + cellSize / 2 - (numberPaint.ascent() + numberPaint.descent()) / 2, numberPaint);
        } else if (cell.candidates.bits != 0) {
            float noteSize = cellSize / 3f;
            notePaint.setTextSize(noteSize * 0.8f);
            for (int n : cell.candidates.toList()) {
                float x = left + ((n - 1) % 3 + 0.5f) * noteSize;
                float y = top + ((n - 1) / 3 + 0.5f) * noteSize - (notePaint.ascent() + notePaint.descent()) / 2;
                canvas.drawText(String.valueOf(n), x, y, notePaint);
            }
        }
    }

    // The members the Activity screens' game screen (GamePlayActivity) calls.

    private boolean highlightTouchedCell = true;

    /** moveCursorTo under the name the Activity screens use. */
    public void selectCell(int row, int column) {
        moveCursorTo(row, column);
    }

    /** Whether the board shows an error: a number repeated in a house, or a wrong value. */
    public boolean hasErrors() {
        if (cells == null) {
            return false;
        }
        for (Cell[] line : cells.cells) {
            for (Cell cell : line) {
                boolean wrong = game != null && game.solution != null && cell.editable && cell.number != 0
                        && !cell.locked;
                if (highlightDuplicates && !cell.correct || highlightWrongVals && wrong) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Reads the cells' state again and redraws. */
    public void refresh() {
        if (cells != null) {
            cells.refresh();
        }
        invalidate();
    }

    /** Whether the selected (touched) cell is marked. */
    public void setHighlightTouchedCell(boolean highlight) {
        highlightTouchedCell = highlight;
        invalidate();
    }
}
