package app.actions

/** The move that sets a cell's notes, under the name the game state uses. */
typealias NoteAction = commands.SetValueCommand
