/*
 * Stand-in for a name of the decompiled code: an unidentified library value (a bound of a pair).
 */
package r3;

public final class Range {
}
