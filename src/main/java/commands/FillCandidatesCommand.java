/*
 * Recomputes the candidates of every cell on the 9x9 board: each number from 1 to 9 is a candidate
 * unless the cell's line, column or box house already contains it. Before overwriting a cell, it
 * snapshots that cell's previous candidates. undo writes the snapshots back, and serialize stores
 * them as a count plus row, column and candidates per cell. parse only refills the snapshot list.
 */
package commands;

import java.util.ArrayList;
import java.util.StringTokenizer;

import sudoku.Candidates;
import sudoku.Cell;
import sudoku.House;

public final class FillCandidatesCommand extends BoardCommand {
    @Override
    public final void parse(StringTokenizer tokenizer) {
        for (int count = Integer.parseInt(tokenizer.nextToken()), i = 0; i < count;
             ++i) {
            entries.add(new CellCandidate(Integer.parseInt(tokenizer.nextToken()),
                    Integer.parseInt(tokenizer.nextToken()), Candidates.parse(2,
                    tokenizer.nextToken())));
        }
    }

    @Override
    public final void execute() {
        // Cleared first so a repeated execute holds one snapshot per cell, 81 in all, not a
        // growing list.
        entries.clear();
        for (int row = 0; row < 9; ++row) {
            for (int column = 0; column < 9; ++column) {
                final Cell cell = board.getCell(row, column);
                House lineHouse = cell.lineHouse,
                        columnHouse = cell.columnHouse, boxHouse = cell.boxHouse;
                // The snapshot is taken before any change, so undo and serialize see the
                // candidates the cell had before.
                entries.add(new CellCandidate(row, column, cell.candidates));
                cell.setCandidates(new Candidates());
                for (int n = 1; n <= 9; ++n) {
                    if (!lineHouse.contains(n) && !columnHouse.contains(n) && !boxHouse.contains(n)) {
                        // Add n to the cell's candidate bit mask.
                        Candidates current = cell.candidates;
                        if (n < 1 || n > 9) {
                            throw new IllegalArgumentException("Number must be between 1-9.");
                        }
                        // E.g. n = 4 ORs in 1 << 3 = 8, so a cell that allows only 1 and 4 ends
                        // with mask 9.
                        cell.setCandidates(new Candidates((short) (current.bits | 1 << n - 1)));
                    }
                }
            }
        }
    }

    @Override
    public final void serialize(StringBuilder sb) {
        super.serialize(sb);
        sb.append(entries.size()).append("|");
        for (CellCandidate cell : entries) {
            sb.append(cell.row).append("|");
            sb.append(cell.column).append("|");
            cell.candidates.serialize(sb);
        }
    }

    @Override
    public final void undo() {
        // Restores every recorded cell, including cells whose candidates did not change.
        for (CellCandidate entry : entries) {
            board.getCell(entry.row, entry.column).setCandidates(entry.candidates);
        }
    }

    public final ArrayList<CellCandidate> entries = new ArrayList<>();
}
