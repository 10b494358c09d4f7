/*
 * Continuation for a suspended call on flow: each resume stores the result, flags label and calls
 * flow.l again with itself.
 */
package app.coroutines;

public final class CollectContinuation extends l5.c_2 {
    public Object result;
    public int label;
    public final u0.x_2 flow;

    public CollectContinuation(u0.x_2 flowCollector, j5.d_2 continuation) {
        super(continuation);
        this.flow = flowCollector;
    }

    @Override
    public final Object o(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE sets only the top bit, so a label of 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return flow.l(null, this);
    }
}
