/*
 * Stand-in for an R8 name of the decompiled code: kotlin.jvm.functions.Function1, whose invoke the
 * decompiled code names h. The app's lambdas of this type are (T) -> Unit in Kotlin (observers,
 * click callbacks), so invoke gives Unit and the value of h is dropped.
 */
package q5;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface l_2 extends Function1<Object, Unit> {
    Object h(Object value);

    @Override
    default Unit invoke(Object value) {
        h(value);
        return Unit.INSTANCE;
    }
}
