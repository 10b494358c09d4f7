/*
 * Stand-in for an R8 name of the decompiled code: kotlin.jvm.functions.Function0, whose invoke the
 * decompiled code names b. Raw, as the app hands these lambdas both to () -> Unit and to typed
 * parameters.
 */
package q5;

import kotlin.jvm.functions.Function0;

@SuppressWarnings("rawtypes")
public interface a_2 extends Function0 {
    Object b();

    @Override
    default Object invoke() {
        return b();
    }
}
