/*
 * Stand-in for a name of the decompiled code: the completion handler DataStore's SimpleActor is
 * given (a Function1 of the failure cause).
 */
package app.coroutines2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface CompletionCallback extends Function1<Throwable, Unit> {
}
