/*
 * Reads a puzzle's text into a board: Board.parse under the name the game screen's loader calls.
 */
package app.state;

import sudoku.Board;

public final class BoardCodec {
    private BoardCodec() {}

    public static Board parse(String data) {
        return Board.parse(data);
    }
}
