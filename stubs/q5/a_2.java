/*
 * Stand-in for an R8 name of the decompiled code: kotlin.jvm.functions.Function0, whose invoke the
 * decompiled code names b. The app's lambdas of this type are () -> Unit in Kotlin (the actions run
 * after an ad), so invoke gives Unit and the value of b is dropped.
 */
package q5;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface a_2 extends Function0<Unit> {
    Object b();

    @Override
    default Unit invoke() {
        b();
        return Unit.INSTANCE;
    }
}
