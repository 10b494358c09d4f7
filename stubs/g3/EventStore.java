/*
 * Stand-in for a name of the decompiled code: datatransport's EventStore (only passed along).
 */
package g3;

public interface EventStore {
}
