/*
 * Stand-in for a name of the decompiled code: a static holder for kotlinx.coroutines' launch and
 * Channel(). Each member hands on to the real library call.
 */
package y3;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.ChannelKt;

import b6.Channel;

public final class CoroutineUtil {
    private CoroutineUtil() {}

    @SuppressWarnings("rawtypes")
    public static Job launch(CoroutineScope scope, CoroutineContext context, int start, Function2 block, int mask) {
        return a_2.T(scope, context, start, block, mask);
    }

    /** Channel(capacity); the other arguments are the compiled call's defaults. */
    public static Channel createChannel(int capacity, Object onUndelivered, int flags) {
        return new Channel(ChannelKt.Channel(capacity, BufferOverflow.SUSPEND, null));
    }
}
