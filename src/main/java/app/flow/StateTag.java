package app.flow;

import g5.a_2;

/**
 * Marker interface that declares nothing beyond its parent type.
 */
public interface StateTag extends a_2 {
}
