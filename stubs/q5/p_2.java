/*
 * Stand-in for an R8 name of the decompiled code: kotlin.jvm.functions.Function2, whose invoke the
 * decompiled code names j.
 */
package q5;

import kotlin.jvm.functions.Function2;

public interface p_2 extends Function2<Object, Object, Object> {
    Object j(Object first, Object second);

    @Override
    default Object invoke(Object first, Object second) {
        return j(first, second);
    }
}
