package app.db;

import java.util.concurrent.Callable;

import g5.Unit;

import w1.Database;
import w1.EntityStatement;

import y4.SudokuPuzzle;

/**
 * Writes one puzzle inside a transaction; kind 0 inserts it, any other kind runs the update
 * statement.
 */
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
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                Database database = (Database) dao.database;
                // The transaction commits only after the write returns; an exception skips
                // setTransactionSuccessful, so endTransaction rolls it back.
                database.beginTransaction();
                try {
                    ((EntityStatement)dao.updateStatement).insert(entity);
                    database.setTransactionSuccessful();
                    return unit;
                } finally {
                    database.endTransaction();
                }
            }
            default: {
                Database database = (Database) dao.database;
                database.beginTransaction();
                try {
                    EntityStatement statement = (EntityStatement)dao.queryStatement;
                    // The compiled statement is released in its own finally, before the
                    // transaction ends, even when the update throws.
                    a2.SqlStatement acquiredStatement = statement.acquire();
                    try {
                        statement.bind(acquiredStatement, (SudokuPuzzle)entity);
                        acquiredStatement.executeUpdateDelete();
                    } finally {
                        statement.release(acquiredStatement);
                    }
                    database.setTransactionSuccessful();
                    return unit;
                } finally {
                    database.endTransaction();
                }
            }
        }
    }


    @Override
    public final Object call() {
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
