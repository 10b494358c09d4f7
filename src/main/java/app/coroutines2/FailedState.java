/*
 * Store state that carries a Throwable as its cause.
 */
package app.coroutines2;

public final class FailedState extends StoreState {
    public final Throwable cause;

    public FailedState(Throwable finalException) {
        super();
        this.cause = finalException;
    }
}
