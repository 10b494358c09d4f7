/*
 * A row of the sudoku table (a puzzle of a pack or a random puzzle) with its saved progress. Every
 * column may be null, as in the table the data loader builds.
 */
package y4;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "sudoku")
public final class PuzzleRecord {
    @PrimaryKey
    @ColumnInfo(name = "_id")
    public Integer id;
    @ColumnInfo(name = "folder_id")
    public Integer folderId;
    public Integer created;
    public Integer state;
    public Integer time;
    @ColumnInfo(name = "last_played")
    public Integer lastPlayed;
    public String data;
    @ColumnInfo(name = "puzzle_note")
    public String puzzleNote;
    @ColumnInfo(name = "command_stack")
    public String commandStack;
    @ColumnInfo(name = "pack_id")
    public Integer packId;
    public String solution;

    public PuzzleRecord(Integer id, Integer folderId, Integer created, Integer state, Integer time,
                        Integer lastPlayed, String data, String puzzleNote, String commandStack,
                        Integer packId, String solution) {
        this.id = id;
        this.folderId = folderId;
        this.created = created;
        this.state = state;
        this.time = time;
        this.lastPlayed = lastPlayed;
        this.data = data;
        this.puzzleNote = puzzleNote;
        this.commandStack = commandStack;
        this.packId = packId;
        this.solution = solution;
    }
}
