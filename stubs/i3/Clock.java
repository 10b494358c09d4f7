/*
 * Stand-in for a name of the decompiled code: datatransport's Clock (only passed along).
 */
package i3;

public interface Clock {
}
