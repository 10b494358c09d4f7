/*
 * Stand-in for a name of the decompiled code: DataStore's SimpleActor completion handler, which
 * tells the completion callback the cause the actor's job ended with.
 */
package app.coroutines2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CompletionListener implements Function1<Throwable, Unit> {
    public final CompletionCallback onComplete;

    public CompletionListener(CompletionCallback onComplete, Object actor, ConsumeAction onUndelivered, int kind) {
        this.onComplete = onComplete;
    }

    @Override
    public Unit invoke(Throwable cause) {
        onComplete.invoke(cause);
        return Unit.INSTANCE;
    }
}
