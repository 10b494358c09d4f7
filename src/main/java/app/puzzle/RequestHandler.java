/*
 * Answers a topics request asynchronously by running LoadPuzzleCoroutine and returning its result
 * as a ListenableFuture.
 */
package app.puzzle;

import androidx.privacysandbox.ads.adservices.topics.GetTopicsRequest;

import com.google.common.util.concurrent.ListenableFuture;

import e6.o_2;

import f6.d_2;

import t1.g_2;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;

import x3.a0_2;

import z5.e0_2;
import z5.w_2;

public final class RequestHandler {
    public final a0_2 scope;


    public RequestHandler(g_2 g) {
        super();
        this.scope = g;
    }

    /**
     * Each call starts a new async coroutine in a fresh scope built from o_2.a rather than in the
     * stored scope field. The resulting Deferred is passed to w_2.h to produce the returned
     * future.
     */
    public ListenableFuture fetch(GetTopicsRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");
        d_2 dispatcher = e0_2.a;
        return w_2.h(BuildersKt.async(CoroutineScopeKt.CoroutineScope(o_2.a), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadPuzzleCoroutine(this, request, null)));
    }
}
