package app.puzzle;

import e6.o_2;

import f6.d_2;

import t1.g_2;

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
     * Each call builds a fresh LoadPuzzleCoroutine bound to this handler and the given request.
     */
    public k4.a_2 fetch(t1.a_2 request) {
        y3.a_2.p(request, "request");
        d_2 dispatcher = e0_2.a;
        return w_2.h(y3.a_2.f(y3.a_2.b(o_2.a), new LoadPuzzleCoroutine(this, request, null)));
    }
}
