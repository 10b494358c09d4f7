/*
 * Generates five puzzles from a seeded Random and checks each one: its solution is a valid full
 * grid, every given matches that solution, the puzzle has exactly one solution, and at least 26
 * cells are given.
 */
package sudoku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Random;

import org.junit.Test;

public class SudokuGeneratorTest {
    @Test
    public void generatedPuzzleHasExactlyOneSolutionAndItIsTheReturnedOne() {
        // A fixed seed makes the five rounds the same on every run.
        Random random = new Random(7);
        for (int round = 0; round < 5; ++round) {
            String[] generated = SudokuGenerator.generate(random);
            String puzzle = generated[0];
            String solution = generated[1];
            assertTrue(puzzle.matches("[0-9]{81}"));
            assertTrue(solution.matches("[1-9]{81}"));

            // Every line, column and box of the solution holds 1 to 9 once.
            for (int house = 0; house < 9; ++house) {
                int line = 0, column = 0, box = 0;
                for (int i = 0; i < 9; ++i) {
                    // Subtraction binds tighter than the shift, so each digit d sets bit d; the
                    // digits 1 to 9 give bits 1 to 9, 0x3FE, and a repeated digit leaves a bit
                    // unset.
                    line |= 1 << solution.charAt(house * 9 + i) - '0';
                    column |= 1 << solution.charAt(i * 9 + house) - '0';
                    // house / 3 * 27 + house % 3 * 3 is the box's top-left cell (house 4 gives 30,
                    // row 3, column 3), and i / 3 * 9 + i % 3 walks its 3 by 3 cells.
                    box |= 1 << solution.charAt(house / 3 * 27 + house % 3 * 3 + i / 3 * 9 + i % 3) - '0';
                }
                assertEquals(0x3FE, line);
                assertEquals(0x3FE, column);
                assertEquals(0x3FE, box);
            }

            int[] grid = new int[81];
            for (int i = 0; i < 81; ++i) {
                grid[i] = puzzle.charAt(i) - '0';
                if (grid[i] != 0) {
                    assertEquals(solution.charAt(i), puzzle.charAt(i));
                }
            }
            // The givens agree with a valid full grid, so that grid is the puzzle's one solution.
            assertEquals(1, SudokuGenerator.countSolutions(grid, 2));
            assertTrue(puzzle.replace("0", "").length() >= 26);
        }
    }
}
