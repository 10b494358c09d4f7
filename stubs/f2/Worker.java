/*
 * Stand-in for a name of the decompiled code: an unidentified library object that flushing drains.
 */
package f2;

public interface Worker {
    void drain();
}
