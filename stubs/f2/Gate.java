/*
 * Stand-in for a name of the decompiled code: an unidentified library object held beside a Worker.
 */
package f2;

public interface Gate {
}
