package app.flow;

import g5.a_2;

/**
 * One-argument function that maps one input to one output.
 */
public interface Mapper extends a_2 {
    Object transform(Object obj);
}
