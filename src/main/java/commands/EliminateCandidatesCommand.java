/*
 * Removes one number from the candidates of every cell that shares a column, line or box with a
 * target cell, and records each changed cell's earlier Candidates so undo can put them back. The
 * records are also the serialized form: a count, then row, column and candidates for each entry,
 * which parse reads back in the same order. parse fills only the records, not target or number, so
 * execute needs a command built with the cell constructor.
 */
package commands;

import java.util.ArrayList;
import java.util.StringTokenizer;

import sudoku.Candidates;
import sudoku.Cell;

public final class EliminateCandidatesCommand extends BoardCommand {

    public EliminateCandidatesCommand(Cell cell, int n) {
        target = cell;
        number = n;
    }

    public EliminateCandidatesCommand() {}

    public Cell target;
    public int number;
    public final ArrayList<CandidateEntry> removed = new ArrayList();

    @Override
    public final void parse(StringTokenizer tokenizer) {
        for (int count = Integer.parseInt(tokenizer.nextToken()), i = 0; i < count;
             ++i) {
            removed.add(new CandidateEntry(Integer.parseInt(tokenizer.nextToken()),
                    Integer.parseInt(tokenizer.nextToken()), Candidates.parse(2,
                    tokenizer.nextToken())));
        }
    }

    @Override
    public final void execute() {
        // Cleared so that a second execute records only its own changes.
        removed.clear();
        eliminateFrom(target.columnHouse.cells);
        eliminateFrom(target.lineHouse.cells);
        eliminateFrom(target.boxHouse.cells);
    }

    @Override
    public final void serialize(StringBuilder sb) {
        super.serialize(sb);
        sb.append(removed.size()).append("|");
        for (CandidateEntry entry : removed) {
            sb.append(entry.row).append("|");
            sb.append(entry.column).append("|");
            entry.candidates.serialize(sb);
        }
    }

    @Override
    public final void undo() {
        for (CandidateEntry entry : removed) {
            Cell target = board.getCell(entry.row, entry.column);
            target.setCandidates(entry.candidates);
        }
    }

    public final void eliminateFrom(Cell[] cells) {
        for (Cell cell : cells) {
            Candidates candidates = cell.candidates;
            // An empty mask has nothing to remove.
            if (candidates.bits != 0) {
                if (candidates.toList().contains(number)) {
                    removed.add(new CandidateEntry(cell.row, cell.column,
                            candidates));
                    ArrayList<Integer> result
                            = candidates.toList();
                    // The Object cast selects remove-by-value; remove(int) would drop the element
                    // at that index instead.
                    result.remove((Object) number);
                    // Rebuild the bit mask from the remaining candidates.
                    short remaining = 0;
                    for (int n : result) {
                        // Candidate n sets bit n - 1, because shift binds looser than minus; e.g.
                        // remaining candidates {2, 5} give 2 | 16 = 18.
                        remaining |= (short) (1 << n - 1);
                    }
                    cell.setCandidates(new Candidates(remaining));
                }
            }
        }
    }
}
