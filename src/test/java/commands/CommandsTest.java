/*
 * Exercises the board commands and the Board they act on. Each command gets its board through a
 * field before execute, and undo must put back the very Candidates objects the cells held before.
 * The last tests check that Board.parse keeps givens fixed, that refresh marks duplicate numbers,
 * and that serialize round-trips entries, notes and givens.
 */
package commands;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

import sudoku.Board;
import sudoku.Candidates;
import sudoku.Cell;

public class CommandsTest {
    // Row 0 holds 7, 5, 2 and 6; column 0 holds 7, 4 and 1; box 0 holds 7 and 2.
    static final String PUZZLE = "007520060002009008006407000768005009031000450400300781000804300100200800050013600";

    @Test
    public void fillCandidatesGivesTheNumbersNoHouseHoldsAndUndoRestoresThem() {
        Board board = Board.parse(PUZZLE);
        // Bit k of a Candidates stands for number k+1, so 1 is the note {1}; (1 << 2 | 1 << 8)
        // below is {3, 9}.
        Candidates before = new Candidates((short) 1);
        board.getCell(0, 0).setCandidates(before);
        FillCandidatesCommand command = new FillCandidatesCommand();
        command.board = board;

        command.execute();

        // Cell (0,0): line 7,5,2,6 / column 7,1,4 / box 7,2,6 leave 3, 8 and 9.
        assertEquals(Arrays.asList(3, 8, 9), board.getCell(0, 0).candidates.toList());
        // One entry per cell, givens included, holds what the cell had before, for undo.
        assertEquals(81, command.entries.size());
        command.undo();
        // Undo puts back the same object, not an equal copy.
        assertSame(before, board.getCell(0, 0).candidates);
    }

    @Test
    public void eliminateCandidatesRemovesTheNumberFromEveryHouseOfTheCellAndUndoRestoresIt() {
        Board board = Board.parse(PUZZLE);
        Cell target = board.getCell(0, 0);
        Cell sameLine = board.getCell(0, 8);
        Cell sameBox = board.getCell(1, 1);
        // (1,1) shares box 0 with the target and (0,8) shares row 0, while (4,4) shares no house
        // with it, so it keeps its 9.
        Cell elsewhere = board.getCell(4, 4);
        Candidates threeAndNine = new Candidates((short) (1 << 2 | 1 << 8));
        for (Cell cell : new Cell[]{sameLine, sameBox, elsewhere}) {
            cell.setCandidates(threeAndNine);
        }

        EliminateCandidatesCommand command = new EliminateCandidatesCommand(target, 9);
        command.board = board;
        command.execute();

        assertEquals(Arrays.asList(3), sameLine.candidates.toList());
        assertEquals(Arrays.asList(3), sameBox.candidates.toList());
        assertEquals(Arrays.asList(3, 9), elsewhere.candidates.toList());
        command.undo();
        assertSame(threeAndNine, sameLine.candidates);
        assertSame(threeAndNine, sameBox.candidates);
    }

    @Test
    public void undoOfANumberAndOfNotesPutsBackWhatTheCellHeld() {
        Board board = Board.parse(PUZZLE);
        Cell cell = board.getCell(0, 0);
        Candidates notes = new Candidates((short) 5);
        cell.setCandidates(notes);

        SetNumberCommand number = new SetNumberCommand(cell, 3);
        number.board = board;
        number.execute();
        // An empty Candidates clears the notes while the number 3 stays.
        SetValueCommand value = new SetValueCommand(cell, new Candidates());
        value.board = board;
        value.execute();
        assertEquals(3, cell.number);
        assertEquals(0, cell.candidates.bits);

        // Undoing in reverse order restores first the notes {1, 3} (bits 5), then the empty cell.
        value.undo();
        assertSame(notes, cell.candidates);
        number.undo();
        assertEquals(0, cell.number);
    }

    @Test
    public void aParsedBoardKeepsGivensFixedAndMarksDuplicates() {
        Board board = Board.parse(PUZZLE);
        assertFalse(board.getCell(0, 2).editable);
        assertTrue(board.getCell(0, 0).editable);

        // 5 is already in row 0 (and column 0 holds no 5).
        board.getCell(0, 0).setNumber(5);
        board.refresh();
        assertFalse(board.getCell(0, 0).correct);
        assertFalse(board.getCell(0, 3).correct);
        board.getCell(0, 0).setNumber(3);
        // refresh rechecks every cell, so (0,3) is marked correct again once the clash is gone.
        board.refresh();
        assertTrue(board.getCell(0, 0).correct);
        assertTrue(board.getCell(0, 3).correct);
    }

    @Test
    public void aSavedBoardReadsBackWithEntriesNotesAndGivens() {
        Board board = Board.parse(PUZZLE);
        board.getCell(0, 0).setNumber(3);
        // Bits 18 are bits 1 and 4, the notes {2, 5}.
        board.getCell(0, 1).setCandidates(new Candidates((short) 18));

        // The serialized form must carry which cells are givens: (0,0) comes back editable, and
        // the given 7 at (0,2) comes back fixed.
        Board back = Board.parse(board.serialize());

        assertEquals(3, back.getCell(0, 0).number);
        assertTrue(back.getCell(0, 0).editable);
        assertEquals(Arrays.asList(2, 5), back.getCell(0, 1).candidates.toList());
        assertEquals(7, back.getCell(0, 2).number);
        assertFalse(back.getCell(0, 2).editable);
    }
}
