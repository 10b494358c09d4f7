/*
 * Stand-in for names of the decompiled code: kotlinx.coroutines.channels.Channel, whose trySend the
 * decompiled code reads as a boxed result, and that result's closed and failed forms
 * (ChannelResult.Closed / Failed, internal in kotlinx.coroutines). Hands on to a real channel.
 */
package b6

class Channel(@JvmField val channel: kotlinx.coroutines.channels.Channel<Any?>) {
    /** The element when it was queued, else a ClosedResult or FailedResult. */
    fun trySend(element: Any?): Any? {
        val result = channel.trySend(element)
        return when {
            result.isClosed -> ClosedResult(result.exceptionOrNull())
            result.isFailure -> FailedResult()
            else -> element
        }
    }
}

class ClosedResult(@JvmField val cause: Throwable?)

class FailedResult
