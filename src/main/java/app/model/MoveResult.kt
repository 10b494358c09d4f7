package app.model

/**
 * What a rewarded ad did: [loaded] when one became ready, and the reward [amount] it gave (-1 for
 * none).
 */
data class MoveResult(val loaded: Boolean, val amount: Int)
