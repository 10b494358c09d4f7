package app.flow;

import g5.a_2;

/**
 * Three-argument function that merges three inputs into one result.
 */
public interface TriCombiner extends a_2 {
    Object combine(Object obj, Object obj2, Object obj3);
}
