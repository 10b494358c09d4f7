/*
 * Replaces one cell's whole candidate set and keeps the previous set so undo can restore it. After
 * the cell fields, the serialized form holds the new candidates, then the old ones, and parse
 * reads them back in that order.
 */
package commands;

import java.util.StringTokenizer;

import sudoku.Candidates;
import sudoku.Cell;

public final class SetValueCommand extends CellCommand {
    public SetValueCommand(Cell cell, Candidates value) {
        super(cell);
        newValue = value;
    }

    public SetValueCommand() {}

    public Candidates oldValue;
    public Candidates newValue;

    @Override
    public final void parse(StringTokenizer tokenizer) {
        row = Integer.parseInt(tokenizer.nextToken());
        column = Integer.parseInt(tokenizer.nextToken());
        newValue = Candidates.parse(2, tokenizer.nextToken());
        oldValue = Candidates.parse(2, tokenizer.nextToken());
    }

    @Override
    public final void execute() {
        Cell targetCell = getCell();
        // Taken at execute time, overwriting any parsed old value, so undo restores the state from
        // just before this run.
        oldValue = targetCell.candidates;
        targetCell.setCandidates(newValue);
    }

    @Override
    public final void serialize(StringBuilder sb) {
        super.serialize(sb);
        newValue.serialize(sb);
        oldValue.serialize(sb);
    }

    @Override
    public final void undo() {
        Cell target = getCell();
        target.setCandidates(oldValue);
    }
}
