/*
 * Runs a BiCombiner under a completion and exposes a dispatcher stream.
 */
package app.coroutines2;

import app.flow.BiCombiner;

public interface ActionHandler {
    Object perform(BiCombiner function, coroutine.Resumption completion);

    streams.DataStream getDispatcher();
}
