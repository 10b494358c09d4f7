/*
 * Immutable record of one cell's position and the candidates it held, which undo writes back.
 */
package commands;

import sudoku.Candidates;

public final class CandidateEntry {
    public final int row;
    public final int column;
    public final Candidates candidates;

    public CandidateEntry(int row, int column, Candidates candidates) {
        this.row = row;
        this.column = column;
        this.candidates = candidates;
    }
}
