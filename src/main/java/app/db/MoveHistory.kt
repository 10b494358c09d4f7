package app.db

/** The move history (DispatchHolder kind 23) under the name the game state uses. */
typealias MoveHistory = DispatchHolder
