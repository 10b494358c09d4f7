package app.flow;

import g5.a_2;

/**
 * Two-argument function that merges two inputs into one result.
 */
public interface BiCombiner extends a_2 {
    Object combine(Object obj, Object obj2);
}
