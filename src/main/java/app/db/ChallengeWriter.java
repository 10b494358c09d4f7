/*
 * Performs one write of a SudokuPuzzle for CoroutinesRoom.execute, using the adapters held by the
 * DAO. Kind 0 inserts through the insertion adapter in dao.updateStatement; any other kind updates
 * through the ChallengeStatement in dao.queryStatement. Each write has its own transaction, which
 * commits only when the write returns normally.
 */
package app.db;

import java.util.concurrent.Callable;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import y4.SudokuPuzzle;

public final class ChallengeWriter implements Callable {
    public final int kind;

    public final ChallengeDao dao;
    public final SudokuPuzzle entity;

    public ChallengeWriter(ChallengeDao dao, SudokuPuzzle entity, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.entity = entity;
    }

    public final Unit run() {
        switch (kind) {
            case 0: {
                RoomDatabase database = (RoomDatabase) dao.database;
                // If the insert throws, setTransactionSuccessful is skipped and endTransaction in
                // the finally rolls the insert back.
                database.beginTransaction();
                try {
                    ((EntityInsertionAdapter) dao.updateStatement).insert(entity);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
            default: {
                RoomDatabase database = (RoomDatabase) dao.database;
                database.beginTransaction();
                try {
                    ChallengeStatement statement = (ChallengeStatement) dao.queryStatement;
                    SupportSQLiteStatement acquiredStatement = statement.acquire();
                    try {
                        statement.bind(acquiredStatement, entity);
                        acquiredStatement.executeUpdateDelete();
                    } finally {
                        // The inner finally returns the statement even when the update throws; the
                        // outer finally then ends the transaction uncommitted, which rolls it
                        // back.
                        statement.release(acquiredStatement);
                    }
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }
    }


    @Override
    public final Object call() {
        // Both cases call run, which makes its own choice by kind.
        switch (kind) {
            case 0: {
                return run();
            }
            default: {
                return run();
            }
        }
    }
}
