/*
 * Stand-in for a name of the decompiled code: DataStore's SimpleActor consumer coroutine, launched
 * when the first message is queued; it hands the queued messages to the consumer until none is
 * pending.
 */
package app.coroutines2

import app.db.ChallengeDao
import b6.Channel
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class MessageLoop(val actor: ChallengeDao, unused: Continuation<*>? = null) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val channel = (actor.deleteStatement as Channel).channel
        val consumer = actor.updateStatement as UndeliveredCallback
        do {
            consumer.consume(channel.receive())
        } while ((actor.queryStatement as AtomicInteger).decrementAndGet() != 0)
    }
}
