package entity

/** The sudoku-table row as the game screen saves it. */
typealias SavedGame = y4.PuzzleRecord
