/*
 * Stand-in for a name of the decompiled code: an unidentified library callback with a flush call.
 */
package c3;

public interface Flushable {
    void flush();
}
