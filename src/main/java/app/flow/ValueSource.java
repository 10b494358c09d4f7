package app.flow;

import g5.a_2;

/**
 * A source that hands back a single value on demand.
 */
public interface ValueSource extends a_2 {
    Object getValue();
}
