package app.actions

/**
 * The move a tracked value adds (GameState.trackingMoves, the show_notes setting): the value's
 * number leaves the notes of the cells in its line, column and box; undo gives them back.
 */
typealias ValueAction = commands.EliminateCandidatesCommand
