/*
 * Makes the puzzles of the Random game and of the daily challenges that have no stored rows. A
 * full grid is filled by backtracking with the numbers tried in random order; then cells are
 * emptied in random order, each one only if the puzzle keeps exactly one solution, until 26 to 32
 * givens are left. Grids are 81 digits row by row, 0 for an empty cell.
 */
package sudoku;

import java.util.Random;

public final class SudokuGenerator {
    private SudokuGenerator() {}

    /**
     * Returns {puzzle, solution}: the puzzle has exactly one solution, which is the second string.
     */
    public static String[] generate(Random random) {
        int[] solution = new int[81];
        search(solution, random, 1);
        int[] puzzle = solution.clone();
        int givens = 81;
        int target = 26 + random.nextInt(7);
        int[] order = shuffle(random, 81);
        // One pass over the cells; a cell whose removal allows a second solution keeps its number.
        for (int i = 0; i < 81 && givens > target; ++i) {
            int cell = order[i];
            int number = puzzle[cell];
            puzzle[cell] = 0;
            if (countSolutions(puzzle, 2) == 1) {
                --givens;
            } else {
                puzzle[cell] = number;
            }
        }
        return new String[] {toText(puzzle), toText(solution)};
    }

    /** Counts the solutions of grid, stopping at limit. grid is left unchanged. */
    static int countSolutions(int[] grid, int limit) {
        return search(grid.clone(), null, limit);
    }

    /**
     * Backtracks over the empty cell with the fewest candidates. With a random the numbers are
     * tried in random order. Stops once limit solutions are found, and then leaves the last one
     * in grid.
     */
    private static int search(int[] grid, Random random, int limit) {
        int best = -1;
        int bestMask = 0;
        int bestCount = 10;
        for (int cell = 0; cell < 81 && bestCount > 1; ++cell) {
            if (grid[cell] == 0) {
                int mask = candidates(grid, cell);
                int count = Integer.bitCount(mask);
                if (count == 0) {
                    return 0;
                }
                if (count < bestCount) {
                    best = cell;
                    bestMask = mask;
                    bestCount = count;
                }
            }
        }
        if (best < 0) {
            return 1;
        }
        int[] numbers = random == null ? null : shuffle(random, 9);
        int found = 0;
        for (int i = 0; i < 9; ++i) {
            int n = numbers == null ? i + 1 : numbers[i] + 1;
            if ((bestMask & 1 << n) != 0) {
                grid[best] = n;
                found += search(grid, random, limit - found);
                if (found >= limit) {
                    return found;
                }
            }
        }
        grid[best] = 0;
        return found;
    }

    // Bit n is set when n (1-9) is in none of the cell's line, column and box.
    private static int candidates(int[] grid, int cell) {
        int row = cell / 9;
        int column = cell % 9;
        int box = row / 3 * 27 + column / 3 * 3;
        int used = 0;
        for (int i = 0; i < 9; ++i) {
            used |= 1 << grid[row * 9 + i] | 1 << grid[i * 9 + column] | 1 << grid[box + i / 3 * 9 + i % 3];
        }
        return ~used & 0x3FE;
    }

    private static int[] shuffle(Random random, int size) {
        int[] values = new int[size];
        for (int i = 0; i < size; ++i) {
            int j = random.nextInt(i + 1);
            values[i] = values[j];
            values[j] = i;
        }
        return values;
    }

    private static String toText(int[] grid) {
        StringBuilder sb = new StringBuilder(81);
        for (int number : grid) {
            sb.append(number);
        }
        return sb.toString();
    }
}
