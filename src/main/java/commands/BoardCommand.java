/*
 * Base for commands that read or change the cells of the board field.
 */
package commands;

import sudoku.Board;

public abstract class BoardCommand extends Command {
    public Board board;
}
