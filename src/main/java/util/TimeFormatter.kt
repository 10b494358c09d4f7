package util

/** The elapsed-time formatter under the name the game screen uses. */
typealias TimeFormatter = com.selrabex.sudokuchamp.gui.TitleFormatter
