package model

/** The game in play (app.state.GameState) under the name GamePlayFragment uses. */
typealias Sudoku = app.state.GameState
