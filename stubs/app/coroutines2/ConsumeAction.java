/*
 * Stand-in for a name of the decompiled code: DataStore's SimpleActor handler for messages that
 * were never delivered (it drops them).
 */
package app.coroutines2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ConsumeAction implements Function2<Object, Throwable, Unit> {
    public static final ConsumeAction INSTANCE = new ConsumeAction();

    private ConsumeAction() {}

    @Override
    public Unit invoke(Object message, Throwable cause) {
        return Unit.INSTANCE;
    }
}
