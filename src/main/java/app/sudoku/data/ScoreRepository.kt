package app.sudoku.data

/** The preference store under the name the main screens use. */
typealias ScoreRepository = prefs.ScoreRepository
