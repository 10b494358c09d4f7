package app.work.db;

/**
 * Pairs a work spec id with its progress value. Both fields are final and set once.
 */
public final class WorkProgressRecord {
    public final String workSpecId;
    public final androidx.work.h_2 progress;

    public WorkProgressRecord(String workSpecId, androidx.work.h_2 progress) {
        this.workSpecId = workSpecId;
        this.progress = progress;
    }
}
