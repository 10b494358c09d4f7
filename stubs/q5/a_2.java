/*
 * Stand-in for an R8 name of the decompiled code: kotlin.jvm.functions.Function0, whose invoke the
 * decompiled code names b.
 */
package q5;

import kotlin.jvm.functions.Function0;

public interface a_2 extends Function0<Object> {
    Object b();

    @Override
    default Object invoke() {
        return b();
    }
}
