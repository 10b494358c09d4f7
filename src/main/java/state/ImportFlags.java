/*
 * Set when Room rebuilt the database by destructive migration, so the next open refills it from
 * the asset files.
 */
package state;

public final class ImportFlags {
    public boolean pending;
}
