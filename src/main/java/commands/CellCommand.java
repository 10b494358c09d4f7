/*
 * Base for commands that target one cell, stored as row and column and looked up on the board at
 * each getCell call.
 */
package commands;

import sudoku.Cell;

public abstract class CellCommand extends BoardCommand {
    public int row;
    public int column;

    public CellCommand(Cell cell) {
        row = cell.row;
        column = cell.column;
    }

    public CellCommand() {}

    @Override
    public void serialize(StringBuilder sb) {
        // Row and column follow the class code, e.g. "c4|3|5|".
        super.serialize(sb);
        sb.append(row).append("|");
        sb.append(column).append("|");
    }

    public final Cell getCell() {
        return board.getCell(row, column);
    }
}
