package databinding

/** The game screen's binding (binding.KeyboardHolder) under the name GamePlayFragment uses. */
typealias GamePlayBinding = binding.KeyboardHolder
