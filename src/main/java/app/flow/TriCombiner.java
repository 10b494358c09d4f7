/*
 * Function shape taking three values and returning one combined result.
 */
package app.flow;

import kotlin.Function;

public interface TriCombiner extends Function {
    Object combine(Object obj, Object obj2, Object obj3);
}
