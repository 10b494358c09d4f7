package input

/** Input panel 0 (the number-first keypad) under the name GamePlayFragment uses. */
typealias KeypadInputMethod = CompactLayoutView
