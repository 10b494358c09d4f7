/*
 * Runs a suspending block on the given value and returns its result.
 */
package app.coroutines2

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.ValueSuspendBlock(value: Any?, block: suspend (Any?) -> Any?): Any? =
    block(value)
