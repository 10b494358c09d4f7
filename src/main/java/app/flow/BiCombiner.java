/*
 * Function shape taking two values and returning one combined result.
 */
package app.flow;

import kotlin.Function;

public interface BiCombiner extends Function {
    Object combine(Object obj, Object obj2);
}
