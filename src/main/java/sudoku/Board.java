/*
 * The 9x9 grid of cells with their line, column and box houses.
 */
package sudoku;

import java.util.StringTokenizer;

public final class Board {
    public final Cell[][] cells = new Cell[9][9];

    public Board() {
        for (int row = 0; row < 9; row++) {
            for (int column = 0; column < 9; column++) {
                cells[row][column] = new Cell(row, column);
            }
        }
        for (int i = 0; i < 9; i++) {
            Cell[] line = new Cell[9];
            Cell[] column = new Cell[9];
            Cell[] box = new Cell[9];
            for (int j = 0; j < 9; j++) {
                line[j] = cells[i][j];
                column[j] = cells[j][i];
                box[j] = cells[i / 3 * 3 + j / 3][i % 3 * 3 + j % 3];
            }
            House lineHouse = new House(line);
            House columnHouse = new House(column);
            House boxHouse = new House(box);
            for (int j = 0; j < 9; j++) {
                line[j].lineHouse = lineHouse;
                column[j].columnHouse = columnHouse;
                box[j].boxHouse = boxHouse;
            }
        }
    }

    public Cell getCell(int row, int column) {
        return cells[row][column];
    }

    /** Recomputes each cell's correct flag from the numbers now on the board. */
    public void refresh() {
        for (Cell[] line : cells) {
            for (Cell cell : line) {
                cell.correct = cell.agreesWithHouses();
            }
        }
    }

    /**
     * Reads a puzzle: either 81 digits row by row (0 = empty, every other digit a given that is
     * not editable), or the text serialize writes (number, candidates and editable flag of each
     * cell, "|"-separated).
     */
    public static Board parse(String data) {
        Board board = new Board();
        if (data.indexOf('|') < 0) {
            for (int i = 0; i < 81; i++) {
                Cell cell = board.cells[i / 9][i % 9];
                cell.number = data.charAt(i) - '0';
                cell.editable = cell.number == 0;
            }
        } else {
            StringTokenizer tokenizer = new StringTokenizer(data, "|");
            for (int i = 0; i < 81; i++) {
                Cell cell = board.cells[i / 9][i % 9];
                cell.number = Integer.parseInt(tokenizer.nextToken());
                cell.candidates = Candidates.parse(2, tokenizer.nextToken());
                cell.editable = tokenizer.nextToken().equals("1");
            }
        }
        board.refresh();
        return board;
    }

    /** The board with its entries and notes, in the form parse reads back. */
    public String serialize() {
        StringBuilder sb = new StringBuilder();
        for (Cell[] line : cells) {
            for (Cell cell : line) {
                sb.append(cell.number).append("|");
                cell.candidates.serialize(sb);
                sb.append(cell.editable ? 1 : 0).append("|");
            }
        }
        return sb.toString();
    }

    /** The cell with id row * 9 + column, or null for an id off the board. */
    public Cell getCell(int cellId) {
        return cellId >= 0 && cellId < 81 ? cells[cellId / 9][cellId % 9] : null;
    }
}
