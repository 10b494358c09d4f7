/*
 * A row of pack_table: one pack of a folder with the time spent on it and its solved count.
 */
package entities;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "pack_table")
public final class PuzzleProgress {
    @PrimaryKey
    @ColumnInfo(name = "_id")
    public Integer id;
    @ColumnInfo(name = "folder_id")
    public Integer folderId;
    @ColumnInfo(name = "total_time")
    public Long totalTime;
    public Integer solved;

    public PuzzleProgress(Integer id, Integer folderId, Long totalTime, Integer solved) {
        this.id = id;
        this.folderId = folderId;
        this.totalTime = totalTime;
        this.solved = solved;
    }
}
