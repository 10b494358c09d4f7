/*
 * Marker function type with no declared method of its own.
 */
package app.flow;

import kotlin.Function;

public interface FlowTag extends Function {
}
