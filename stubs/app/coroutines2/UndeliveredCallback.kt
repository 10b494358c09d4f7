/*
 * Stand-in for a name of the decompiled code: the message consumer DataStore's SimpleActor is
 * given.
 */
package app.coroutines2

fun interface UndeliveredCallback {
    suspend fun consume(message: Any?)
}
