/*
 * Immutable snapshot of one cell's position and candidates, kept by FillCandidatesCommand so undo
 * can restore them.
 */
package commands;

import sudoku.Candidates;

public final class CellCandidate {
    public final int row;
    public final int column;
    public final Candidates candidates;

    public CellCandidate(int row, int column, Candidates candidates) {
        this.row = row;
        this.column = column;
        this.candidates = candidates;
    }
}
