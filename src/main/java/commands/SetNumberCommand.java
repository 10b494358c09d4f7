/*
 * Places a number in one cell and keeps the previous number for undo. After the cell fields it
 * serializes the new value, then the old one, e.g. "c4|2|7|5|0|" for placing 5 over 0, and parse
 * reads them back in the same order.
 */
package commands;

import java.util.StringTokenizer;

import sudoku.Cell;

public final class SetNumberCommand extends CellCommand {
    public SetNumberCommand(Cell cell, int value) {
        super(cell);
        newValue = value;
    }

    public SetNumberCommand() {}

    public int oldValue;
    public int newValue;

    @Override
    public final void parse(StringTokenizer tokenizer) {
        row = Integer.parseInt(tokenizer.nextToken());
        column = Integer.parseInt(tokenizer.nextToken());
        newValue = Integer.parseInt(tokenizer.nextToken());
        oldValue = Integer.parseInt(tokenizer.nextToken());
    }

    @Override
    public final void execute() {
        Cell targetCell = getCell();
        // Taken at execute time, replacing any parsed value, so undo returns the cell to what it
        // held just before.
        oldValue = targetCell.number;
        targetCell.setNumber(newValue);
    }

    @Override
    public final void serialize(StringBuilder sb) {
        super.serialize(sb);
        sb.append(newValue).append("|");
        sb.append(oldValue).append("|");
    }

    @Override
    public final void undo() {
        Cell target = getCell();
        target.setNumber(oldValue);
    }
}
