/*
 * Checks that a game's move history survives being saved as text. DispatchHolder.serialize writes
 * the stack, parseCommands reads it back against a board, and undoing the parsed moves must
 * restore the starting puzzle. The second test expects parseCommands to refuse an unknown move
 * code with an IllegalArgumentException.
 */
package app.db;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import commands.EliminateCandidatesCommand;
import commands.FillCandidatesCommand;
import commands.NoOpCommand;
import commands.SetNumberCommand;
import commands.SetValueCommand;
import sudoku.Board;
import sudoku.Candidates;

public class MoveHistoryTest {
    static final String PUZZLE = "007520060002009008006407000768005009031000450400300781000804300100200800050013600";

    @Test
    public void aSavedMoveStackParsedOntoTheBoardUndoesToTheSameBoard() {
        Board board = Board.parse(PUZZLE);
        DispatchHolder history = new DispatchHolder(board);
        FillCandidatesCommand fill = new FillCandidatesCommand();
        SetNumberCommand number = new SetNumberCommand(board.getCell(0, 0), 3);
        EliminateCandidatesCommand eliminate = new EliminateCandidatesCommand(board.getCell(0, 0), 3);
        SetValueCommand notes = new SetValueCommand(board.getCell(8, 8), new Candidates((short) 6));
        // Each move is pushed before it runs, and a NoOpCommand goes on last, so the saved stack
        // holds four board-changing kinds plus one move that changes nothing.
        for (commands.BoardCommand move : new commands.BoardCommand[]{fill, number, eliminate, notes}) {
            move.board = board;
            history.getStack().push(move);
            move.execute();
        }
        history.getStack().push(new NoOpCommand());
        String played = board.serialize();
        String saved = history.serialize();

        // Reopened: the played board and the saved stack; undoing every move gives the puzzle.
        Board reopened = Board.parse(played);
        DispatchHolder parsed = DispatchHolder.parseCommands(saved, reopened);
        // Serializing the parsed stack again must give the same text, so parsing drops nothing the
        // serializer wrote.
        assertEquals(saved, parsed.serialize());
        // Popping undoes the moves newest first, the reverse of the order they were applied.
        while (!parsed.getStack().empty()) {
            parsed.getStack().pop().undo();
        }
        assertEquals(Board.parse(PUZZLE).serialize(), reopened.serialize());
    }

    @Test(expected = IllegalArgumentException.class)
    public void anUnknownMoveCodeIsRefused() {
        DispatchHolder.parseCommands("1|c9|", Board.parse(PUZZLE));
    }
}
