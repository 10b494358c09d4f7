package state

/** The board under the name the main screen's background puzzle uses (Sudoku.parse reads it). */
typealias Sudoku = sudoku.Board
