package app.actions

/** A move on one cell (getCell), under the name the game state uses. */
typealias CellAction = commands.CellCommand
