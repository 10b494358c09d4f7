/*
 * Supplies the SQL and the parameter binding for Room's delete/update adapter, chosen by kind.
 * Kind 0 deletes a sudoku_challenge row by _id, kind 1 rewrites all of its columns, and any other
 * kind rewrites a sudoku row from a PuzzleRecord. The adapter compiles the statement from
 * createQuery and calls bind for each entity, so the numbers used in bind must match the question
 * marks of that kind's query. Both UPDATE forms bind the id again as the last parameter, taken
 * from the same field as the first, so the row keeps its _id.
 */
package app.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import y4.PuzzleRecord;
import y4.SudokuPuzzle;

public final class ChallengeStatement extends EntityDeletionOrUpdateAdapter<Object> {
    public final int kind;
    public final Object target;


    public ChallengeStatement(Object target, RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public String createQuery() {
        switch (kind) {
            case 0: {
                // With a null id the WHERE compares with NULL, which matches no row, so nothing is
                // deleted.
                return "DELETE FROM `sudoku_challenge` WHERE `_id` = ?";
            }
            case 1: {
                // Thirteen parameters: the twelve SET columns, then the id for WHERE. OR ABORT
                // makes a constraint violation undo this statement's changes and throw.
                return "UPDATE OR ABORT `sudoku_challenge` SET `_id` = ?,`folder_id` = ?,`created` = ?,`state` = ?,`time` = ?,`last_played` = ?,`data` = ?,`puzzle_note` = ?,`command_stack` = ?,`year` = ?,`day_number` = ?,`solution` = ? WHERE `_id` = ?";
            }
            default: {
                // Twelve parameters: eleven SET columns, with pack_id where the challenge table
                // has year and day_number, then the id for WHERE.
                return "UPDATE OR ABORT `sudoku` SET `_id` = ?,`folder_id` = ?,`created` = ?,`state` = ?,`time` = ?,`last_played` = ?,`data` = ?,`puzzle_note` = ?,`command_stack` = ?,`pack_id` = ?,`solution` = ? WHERE `_id` = ?";
            }
        }

    }

    @Override
    public  void bind(SupportSQLiteStatement statement, Object object) {

        // Kinds 0 and 1 expect a SudokuPuzzle and pass it to bindEntity, which switches on kind
        // again. Any other kind casts to PuzzleRecord, so the wrong entity type throws
        // ClassCastException.
        switch (kind) {
            case 0: {
                bindEntity(statement, (SudokuPuzzle) object);
                return;
            }
            case 1: {
                bindEntity(statement, (SudokuPuzzle) object);
                return;
            }
            default: {
                PuzzleRecord sudokuEntity = (PuzzleRecord) object;
                // Each null field binds SQL NULL rather than 0. Positions 1 to 11 follow the SET
                // list of the sudoku query in order.
                if (sudokuEntity.id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, ((long) sudokuEntity.id));
                }

                if (sudokuEntity.folderId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, ((long) sudokuEntity.folderId));
                }

                if (sudokuEntity.created == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, ((long) sudokuEntity.created));
                }

                if (sudokuEntity.state == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, ((long) sudokuEntity.state));
                }

                if (sudokuEntity.time == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, ((long) sudokuEntity.time));
                }

                if (sudokuEntity.lastPlayed == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, ((long) sudokuEntity.lastPlayed));
                }

                if (sudokuEntity.data == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, sudokuEntity.data);
                }

                if (sudokuEntity.puzzleNote == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, sudokuEntity.puzzleNote);
                }

                if (sudokuEntity.commandStack == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, sudokuEntity.commandStack);
                }

                if (sudokuEntity.packId == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, ((long) sudokuEntity.packId));
                }

                if (sudokuEntity.solution == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, sudokuEntity.solution);
                }

                // Position 12 is the WHERE id, so a null id updates no row.
                if (sudokuEntity.id == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindLong(12, sudokuEntity.id.longValue());
                }
                return;
            }
        }
    }


    /**
     * From bind this only receives kinds 0 and 1. Kind 0 binds just the id, the DELETE's single
     * parameter, while every other kind binds thirteen values.
     */
    public final void bindEntity(SupportSQLiteStatement statement, SudokuPuzzle entity) {

        switch (kind) {
            case 0: {
                if (entity.id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, entity.id.longValue());
                }


                return;
            }
            default: {
                if (entity.id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, entity.id.longValue());
                }

                if (entity.folderId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, entity.folderId.longValue());
                }

                if (entity.created == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, entity.created.longValue());
                }

                if (entity.state == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, entity.state.longValue());
                }

                if (entity.time == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, entity.time.longValue());
                }

                if (entity.lastPlayed == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, entity.lastPlayed.longValue());
                }

                if (entity.data == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.data);
                }

                if (entity.puzzleNote == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.puzzleNote);
                }

                if (entity.commandStack == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.commandStack);
                }

                if (entity.year == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, entity.year.longValue());
                }

                if (entity.dayNumber == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, entity.dayNumber.longValue());
                }

                if (entity.solution == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.solution);
                }

                // Position 13 repeats the id for WHERE _id, so the updated row is the one whose id
                // the entity carries.
                if (entity.id == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindLong(13, entity.id.longValue());
                }
                return;
            }
        }
    }
}
