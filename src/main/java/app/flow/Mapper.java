/*
 * Function shape that takes one value and returns a transformed result.
 */
package app.flow;

import kotlin.Function;

public interface Mapper extends Function {
    Object transform(Object obj);
}
