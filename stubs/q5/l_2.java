/*
 * Stand-in for an R8 name of the decompiled code: kotlin.jvm.functions.Function1, whose invoke the
 * decompiled code names h.
 */
package q5;

import kotlin.jvm.functions.Function1;

public interface l_2 extends Function1<Object, Object> {
    Object h(Object value);

    @Override
    default Object invoke(Object value) {
        return h(value);
    }
}
