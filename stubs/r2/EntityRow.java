/*
 * Stand-in for a name of the decompiled code: WorkManager's WorkProgress row (work spec id and
 * progress data), which the merged DAO class can insert.
 */
package r2;

public final class EntityRow {
    public final String workSpecId;
    public final Object progress;

    public EntityRow(String workSpecId, Object progress) {
        this.workSpecId = workSpecId;
        this.progress = progress;
    }
}
