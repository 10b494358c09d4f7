package app.actions

/** The move that sets a cell's number, under the name the game state uses. */
typealias SetValueAction = commands.SetNumberCommand
