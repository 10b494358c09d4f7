package input

/** Input panel 1 (the cell-first panel) under the name GamePlayFragment uses. */
typealias PopupInputMethod = WideLayoutView
