/*
 * Fills the puzzle database from text assets bundled with the app and rebuilds the sudoku table
 * during a schema migration. populateAllPacks drives the first fill. It calls the file importers
 * in a fixed order and passes each importer's returned pack number into the next call. Each
 * importer reads an asset line by line and issues one INSERT per puzzle, so a read error stops
 * that file but keeps the rows already inserted. migrateSudokuTable sets static pending flags on
 * SudokuRoomDatabase, and the database callback reads them on open to reload what the copy could
 * not bring over.
 */
package app.data.sudoku;

import android.content.Context;
import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.selrabex.sudokuchamp.data.SudokuRoomDatabase;

import worker.WorkerPool;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Calendar;
import java.util.GregorianCalendar;

public abstract class SudokuDataLoader {
    public static final WorkerPool migrationTo7 = new WorkerPool(7);
    public static final WorkerPool migrationTo8 = new WorkerPool(8);

    public static final void populateAllPacks(Context context, SupportSQLiteDatabase db) {
        // Running pack number handed to each importer; each importer returns the number the next
        // puzzle would get, so the chained assignments keep the packs consecutive.
        int packId = 1;

        // Old puzzle files.
        packId = importPuzzleFile(context, db, 1, packId, "easy_old.txt", 10, false);
        packId = importPuzzleFile(context, db, 2, packId, "medium_old.txt", 10, false);
        importPuzzleFile(context, db, 3, packId, "hard_old.txt", 10, false);

        // Newer puzzle files.
        packId = 1;
        // The newer files start pack numbering at 1 again and carry it on through the very hard
        // file and the nov files below.
        packId = importSimplePuzzles(context, db, 1, packId, "easy_scn.txt");
        packId = importSimplePuzzles(context, db, 2, packId, "med_scn.txt");
        packId = importSimplePuzzles(context, db, 3, packId, "hard_scn.txt");
        packId = importPuzzleFile(context, db, 5, packId, "very_hard.txt", 30, false);

        // Importing puzzle files with solutions (nov), continuing the pack numbering.
        packId = importPuzzleFile(context, db, 1, packId, "easy_nov.txt", 30, true);
        packId = importPuzzleFile(context, db, 2, packId, "medium_nov.txt", 30, true);
        packId = importPuzzleFile(context, db, 3, packId, "hard_nov.txt", 30, true);
        importPuzzleFile(context, db, 5, packId, "very_hard_nov.txt", 30, true);

        // Randomly generated puzzles with solutions.
        importSolvedPuzzles(context, db, 6, "random_easy.txt");
        importSolvedPuzzles(context, db, 7, "random_medium.txt");
        importSolvedPuzzles(context, db, 8, "random_expert.txt");
        // The second files go into the same folder types 6, 7 and 8 as the random files above,
        // adding rows to those folders rather than replacing them; all of these rows get pack_id
        // 0.
        importSolvedPuzzles(context, db, 6, "easy_second.txt");
        importSolvedPuzzles(context, db, 7, "medium_second.txt");
        importSolvedPuzzles(context, db, 8, "hard_second.txt");

        // Daily challenges.
        insertChallenges(context, db);
    }

    /**
     * Returns true only when the table holds exactly 1000 rows, so both fewer and more rows give
     * false. It fetches every row to read the count and closes the cursor before returning.
     */
    public static final boolean isTableFull(SupportSQLiteDatabase db, String tableName) {
        Cursor cursor = db.query("SELECT * FROM ".concat(tableName));
        boolean result = cursor.getCount() == 1000;
        cursor.close();

        return result;
    }

    /**
     * Reads one puzzle per line, plus the following line as its solution when addSolution is set,
     * and inserts each puzzle into sudoku under the folder type and the current pack. After every
     * packSize puzzles it moves to the next pack and adds a pack_table row for that folder.
     * Example: 25 puzzles with packSize 10, starting at 1, put puzzles 1–10 in pack 1, 11–20 in
     * pack 2 and 21–25 in pack 3, and the method returns 3. An empty file returns packId
     * unchanged.
     */
    public static final int importPuzzleFile(Context context, SupportSQLiteDatabase db, int type, int packId,
                                        String filename, int packSize, boolean addSolution) {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(context.getAssets().open(filename)));
            String line;
            // Stays empty for files without solutions, so their rows store an empty solution
            // string.
            String solution = "";
            int gameCount = 1;

            while ((line = reader.readLine()) != null) {
                // If solutions are available, read them.
                if (addSolution) {
                    solution = reader.readLine();
                }

                db.execSQL("INSERT INTO sudoku (folder_id,state,data,pack_id,solution,time,created) VALUES ("
                + type + ",0" + ",'" + line + "'," + packId + ",'" + solution + "',0,0)");

                // gameCount is tested before it increments, so the pack switch happens right after
                // the 10th, 20th, 30th puzzle and so on when packSize is 10.
                if ((gameCount++ % packSize) == 0) {
                    packId++;
                    db.execSQL("INSERT INTO pack_table (folder_id,total_time,solved) VALUES (" + type + ",0,0)");
                }
            }
        } catch (IOException e) {
            // On a read error the loop stops, earlier inserts stay in place, and the pack number
            // reached so far is still returned.
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return packId;
    }

    /**
     * Reads puzzle and solution line pairs from the challenge asset, one pair per calendar day,
     * and stores each pair with its year and day number under folder type 4. The first year's day
     * count decides where the second year's puzzles begin in the file: a 366-day first year makes
     * the second year start at pair 367.
     */
    public static final void insertChallenges(Context context, SupportSQLiteDatabase db) {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(context.getAssets().open("new_chall.txt")));

            GregorianCalendar calendar = new GregorianCalendar();
            String line;
            // There is 2022 and 2023 challenges to import.
            for(int year = 2022; year < 2024; ++year) {
                calendar.set(Calendar.YEAR, year);
                // isLeapYear checks the year passed to it, which gives the loop 366 or 365 days.
                int days = calendar.isLeapYear(year) ? 366 : 365;
                int day = 1;

                if (day <= days) {
                    // The loop tests day before incrementing it, so the body runs for day 1
                    // through days inclusive.
                    do {
                        line = reader.readLine();
                        // If the file runs out, the remaining days insert nothing, but the loop
                        // still counts up to the last day of each year.
                        if (line != null) {
                            String solution = reader.readLine();
                            db.execSQL("INSERT INTO sudoku_challenge (folder_id,state,data,solution,time,created,year,day_number)" +
                             " VALUES (4,0,'" + line + "','" + solution + "',0,0," + year + "," + day + ")");
                         }
                    } while (day++ != days);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Works like importPuzzleFile without solutions, but with a fixed pack size of 20 and no
     * pack_table rows. Example: 40 puzzles starting at pack 5 fill packs 5 and 6 and return 7.
     */
    public static final int importSimplePuzzles(Context context, SupportSQLiteDatabase db, int type, int packId, String filename) {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(context.getAssets().open(filename)));
            String line;
            int gameCount = 1;

            while ((line = reader.readLine()) != null) {
                db.execSQL("INSERT INTO sudoku (folder_id,state,data,pack_id,solution,time,created) VALUES ("
                        + type + ",0" + ",'" + line + "'," + packId + ",'',0,0)");

                if ((gameCount++ % 20) == 0) {
                    packId++;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return packId;
    }

    /**
     * Reads puzzle and solution line pairs and inserts each pair with pack_id 0 and state 1. The
     * column list puts pack_id before state, so the values run type, 0, 1. No pack number is
     * tracked or returned.
     */
    public static final void importSolvedPuzzles(Context context, SupportSQLiteDatabase db, int type, String filename) {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(context.getAssets().open(filename)));
            String line;

            while ((line = reader.readLine()) != null) {
                String solution = reader.readLine();
                db.execSQL("INSERT INTO sudoku (folder_id,pack_id,state,data,solution,time,created) VALUES (" +
                 type + ",0,1,'" + line + "','" + solution + "',0,0)");
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    // Merges the old random game tables into the sudoku table.
    public static final void migrateSudokuTable(SupportSQLiteDatabase db) {
        // We create a temporary table to copy the puzzle rows into.
        String createTable =
                "CREATE TABLE temp_sudoku (_id INTEGER PRIMARY KEY," +
                        "folder_id INTEGER," +
                        "created INTEGER," +
                        "state INTEGER," +
                        "time INTEGER," +
                        "last_played INTEGER," +
                        "data TEXT," +
                        "puzzle_note TEXT," +
                        "command_stack TEXT," +
                        "pack_id INTEGER," +
                        "solution TEXT)";

        // The copies leave out _id, so the INTEGER PRIMARY KEY gives every row a new id in
        // insertion order, with the existing sudoku rows first.
        db.execSQL(createTable);
        db.execSQL("INSERT INTO temp_sudoku ( folder_id,created,state,time,last_played,data,puzzle_note,command_stack,pack_id,solution) SELECT  folder_id,created,state,time,last_played,data,puzzle_note,command_stack,pack_id,solution FROM sudoku");

        // Try to import those tables.
        boolean isFull = false;
        // Each old random table is copied in its own try block, so a missing or incompatible table
        // only affects its own flags. After a successful copy, the matching second-file flag is
        // set only when that table held exactly 1000 rows. If the copy throws, the random flag is
        // set instead, so the callback reloads both asset files for that level on open.
        try {
            db.execSQL("INSERT INTO temp_sudoku ( folder_id,created,state,time,last_played,data,puzzle_note,command_stack,pack_id,solution) SELECT  folder_id,created,state,time,last_played,data,puzzle_note,command_stack,pack_id,solution FROM scn_random_easy_game_table");
            isFull = isTableFull(db, "scn_random_easy_game_table");
            SudokuRoomDatabase.easySecondPending = isFull;
        } catch (Exception e) {
            SudokuRoomDatabase.randomEasyPending = true;
        }

        try {
            db.execSQL("INSERT INTO temp_sudoku ( folder_id,created,state,time,last_played,data,puzzle_note,command_stack,pack_id,solution) SELECT  folder_id,created,state,time,last_played,data,puzzle_note,command_stack,pack_id,solution FROM scn_random_medium_game_table");
            isFull = isTableFull(db, "scn_random_medium_game_table");
            SudokuRoomDatabase.mediumSecondPending = isFull;
        } catch (Exception e) {
            SudokuRoomDatabase.randomMediumPending = true;
        }

        try {
            db.execSQL("INSERT INTO temp_sudoku ( folder_id,created,state,time,last_played,data,puzzle_note,command_stack,pack_id,solution) SELECT  folder_id,created,state,time,last_played,data,puzzle_note,command_stack,pack_id,solution FROM scn_random_expert_game_table");
            isFull = isTableFull(db, "scn_random_expert_game_table");
            SudokuRoomDatabase.hardSecondPending = isFull;
        } catch (Exception e) {
            SudokuRoomDatabase.randomExpertPending = true;
        }

        // The old table is dropped only after every copy has run, and the rename then leaves the
        // merged rows under the sudoku name.
        db.execSQL("DROP TABLE ".concat("sudoku"));
        db.execSQL("ALTER TABLE temp_sudoku RENAME TO sudoku");
    }
}
