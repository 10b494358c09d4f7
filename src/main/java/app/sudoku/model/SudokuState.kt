package app.sudoku.model

/** The puzzle database as the launch screen found it: its schema version (0 when not opened). */
data class SudokuState(val databaseVersion: Int)
