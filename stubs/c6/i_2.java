/*
 * Stand-in for an R8 name of the decompiled code: kotlinx.coroutines.flow.FlowCollector, whose emit
 * the decompiled code names l.
 */
package c6;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public interface i_2 extends FlowCollector<Object> {
    Object l(Object value, Continuation continuation);

    @Override
    default Object emit(Object value, Continuation<? super Unit> continuation) {
        return l(value, continuation);
    }
}
