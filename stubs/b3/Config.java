/*
 * Stand-in for a name of the decompiled code: datatransport's CreationContextFactory (only passed
 * along).
 */
package b3;

public interface Config {
}
