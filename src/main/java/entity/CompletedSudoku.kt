package entity

import app.state.GameState
import y4.SudokuPuzzle

/** The game as its sudoku_challenge row (a challenge or the random game), for MenuViewModel.insertPuzzle. */
fun GameState.toCompletedSudoku() = SudokuPuzzle(
    startedAt.toInt(), difficulty, timestamp.toInt(), status, elapsedTime().toInt(), hintCount,
    board.serialize(), name, history?.serialize(), height, width, note
)
