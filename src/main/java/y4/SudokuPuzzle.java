/*
 * A row of the sudoku_challenge table: the daily challenge of one day (day_number is the day of
 * the year) with its saved progress. Every column may be null.
 */
package y4;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "sudoku_challenge")
public final class SudokuPuzzle {
    /**
     * A null id marks a game not yet stored: MenuViewModel.insertPuzzle inserts such a row and
     * updates a row that already has an id.
     */
    @PrimaryKey
    @ColumnInfo(name = "_id")
    public Integer id;
    /**
     * Folder 4 holds the daily challenges and folder 9 the random game, as MenuViewModel uses
     * them.
     */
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
    public Integer year;
    @ColumnInfo(name = "day_number")
    public Integer dayNumber;
    public String solution;

    /**
     * The parameters follow the column order of the insert statement that InsertAdapter.bind fills
     * field by field, so a new column needs the same position in both.
     */
    public SudokuPuzzle(Integer id, Integer folderId, Integer created, Integer state, Integer time,
                        Integer lastPlayed, String data, String puzzleNote, String commandStack,
                        Integer year, Integer dayNumber, String solution) {
        this.id = id;
        this.folderId = folderId;
        this.created = created;
        this.state = state;
        this.time = time;
        this.lastPlayed = lastPlayed;
        this.data = data;
        this.puzzleNote = puzzleNote;
        this.commandStack = commandStack;
        this.year = year;
        this.dayNumber = dayNumber;
        this.solution = solution;
    }
}
