package app.util

/** The elapsed-time formatter under the name the game state uses. */
typealias TimeFormatter = com.selrabex.sudokuchamp.gui.TitleFormatter
