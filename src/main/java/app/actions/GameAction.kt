package app.actions

/** A move (execute, undo), under the name the game state uses. */
typealias GameAction = commands.Command
