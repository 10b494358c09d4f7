/*
 * Function shape that takes no arguments and produces one value.
 */
package app.flow;

import kotlin.Function;

public interface ValueSource extends Function {
    Object getValue();
}
