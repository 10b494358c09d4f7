package app.actions

/** The move that sets a cell's number, as tracked moves record it, under the name the game state uses. */
typealias ValueAction = commands.SetNumberCommand
