/*
 * One line, column or 3x3 box of the board: the nine cells that may not repeat a number.
 */
package sudoku;

public final class House {
    public final Cell[] cells;

    public House(Cell[] cells) {
        this.cells = cells;
    }

    public boolean contains(int number) {
        for (Cell cell : cells) {
            if (cell.number == number) {
                return true;
            }
        }
        return false;
    }
}
