/*
 * One square of the board: its number (0 = empty), its candidates and the three houses it
 * belongs to. Givens are not editable. correct is kept by Board.refresh and locked by
 * GameState.updateCellLocks.
 */
package sudoku;

public final class Cell {
    public final int row;
    public final int column;
    public int number;
    public Candidates candidates = new Candidates();
    public House lineHouse;
    public House columnHouse;
    public House boxHouse;
    public boolean editable = true;
    public boolean correct = true;
    public boolean locked;

    public Cell(int row, int column) {
        this.row = row;
        this.column = column;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setCandidates(Candidates candidates) {
        this.candidates = candidates;
    }

    /** True when no other cell of its line, column or box holds the same number. */
    boolean agreesWithHouses() {
        return number == 0 || count(lineHouse) == 1 && count(columnHouse) == 1 && count(boxHouse) == 1;
    }

    private int count(House house) {
        int found = 0;
        for (Cell cell : house.cells) {
            if (cell.number == number) {
                found++;
            }
        }
        return found;
    }

    // Accessors under the names the Activity screens use.

    public int getRow() {
        return row;
    }

    public int getColumn() {
        return column;
    }
}
