package viewmodel

/** The packs' time keeper under the name GamePlayFragment uses. */
typealias TimerViewModel = app.sudoku.jobs.TimerViewModel
