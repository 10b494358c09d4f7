/*
 * Keeps four untyped fields that each constructor fills with a different kind of object, and each
 * method casts them to the types it needs, so a method works only on an instance built by the
 * matching constructor. Built from a RoomDatabase with any kind but 5, it serves the
 * sudoku_challenge table. Reads hand a bound RoomSQLiteQuery to ChallengeQuery, inserts and
 * updates go through ChallengeWriter, and deletes go through the ChallengeStatement adapter, all
 * run by CoroutinesRoom.execute. Built from a CoroutineScope, it becomes a message queue: offer
 * fills an unlimited channel and launches a MessageLoop when the pending counter was zero. The
 * other constructors set up four providers for get, or index emoji metadata from a MetadataList.
 */
package app.db;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Looper;

import androidx.emoji2.text.EmojiMetadata;
import androidx.emoji2.text.MetadataNode;

import androidx.core.util.Preconditions;

import b6.Channel;
import b6.ClosedResult;
import b6.FailedResult;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.coroutines.Continuation;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.coroutines2.CompletionCallback;
import app.coroutines2.CompletionListener;
import app.coroutines2.ConsumeAction;
import app.coroutines2.Message;
import app.coroutines2.MessageLoop;
import app.coroutines2.UndeliveredCallback;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.channels.ClosedSendChannelException;

import y4.SudokuPuzzle;

public final class ChallengeDao implements c3.Provider {
    /**
     * These four fields hold a RoomDatabase and its statements, a scope with its channel and
     * counter, four providers, or metadata structures, depending on which constructor ran; every
     * use casts them, so a mismatch shows up as ClassCastException.
     */
    public Object database;
    public Object updateStatement;
    public Object deleteStatement;
    public Object queryStatement;
    public static ChallengeDao instance;


    /**
     * Kind 2 fills three fields with pools built from 256 and 0 and puts a 32-entry SolverVariable
     * array in queryStatement. Kind 7 stores a plain Object and a main-looper Handler whose
     * callback receives this instance. Any other kind leaves all four fields null.
     */
    public ChallengeDao(int i) {
        if (i != 2) {
            if (i != 7) {
                return;
            }
            database = new Object();
            updateStatement = new Handler(Looper.getMainLooper(), new f4.HandlerCallback(this));
            return;
        }
        database = new q.SimplePool(256, 0);
        updateStatement = new q.SimplePool(256, 0);
        deleteStatement = new q.SimplePool(256, 0);
        queryStatement = new q.SolverVariable[32];


    }

    /**
     * Runs the shared statement in queryStatement with no bound parameters inside one transaction.
     * The release sits in the finally block, after endTransaction, so the statement goes back for
     * reuse even when the update throws; in that case setTransactionSuccessful is skipped and the
     * change rolls back. The assert throws if called from inside a suspending transaction.
     */
    public void deleteAll() {
        RoomDatabase database = (RoomDatabase) this.database;
        database.assertNotSuspendingTransaction();
        SharedSQLiteStatement queryStatement = (SharedSQLiteStatement) this.queryStatement;
        SupportSQLiteStatement statement = queryStatement.acquire();
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            queryStatement.release(statement);
        }
    }



    /**
     * Binds value to parameter 1 before the transaction opens, using SQL NULL when value is null
     * rather than failing. The statement then runs and is released the same way as in deleteAll.
     */
    public void deleteByName(String value) {
        RoomDatabase database = (RoomDatabase) this.database;
        database.assertNotSuspendingTransaction();
        SharedSQLiteStatement deleteStatement = (SharedSQLiteStatement) this.deleteStatement;
        SupportSQLiteStatement statement = deleteStatement.acquire();
        if (value == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, value);
        }
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteStatement.release(statement);
        }
    }




    /**
     * Yields the first row whose year and day_number both match, or null when none does. The
     * return follows Kotlin's suspend convention: either the result itself or a marker, with the
     * result arriving through continuation.
     */
    public Object findByYearAndDay(int year, int day, Continuation<? super SudokuPuzzle> continuation) {
        RoomSQLiteQuery acquired = RoomSQLiteQuery.acquire("SELECT * FROM sudoku_challenge WHERE year = ? AND day_number = ?", 2);
        acquired.bindLong(1, year);
        acquired.bindLong(2, day);
        // false means the read runs without a wrapping transaction; ChallengeQuery kind 1 releases
        // the acquired query after its single run.
        return CoroutinesRoom.execute((RoomDatabase) database, false, new CancellationSignal(), new ChallengeQuery(this, acquired, 1), continuation);

    }

    /** Inserts a challenge row; a null id lets SQLite pick the next one. */
    public Object insertChallenge(SudokuPuzzle puzzle, Continuation<Object> continuation) {
        // ChallengeWriter kind 0 inserts through the insertion adapter in updateStatement, inside
        // its own transaction.
        return CoroutinesRoom.execute((RoomDatabase) database, false, new CancellationSignal(), new ChallengeWriter(this, puzzle, 0), continuation);
    }

    /** Writes every column of the challenge row with the puzzle's id. */
    public Object updateChallenge(SudokuPuzzle puzzle, Continuation<Object> continuation) {
        // ChallengeWriter kind 1 binds all twelve columns plus the id for WHERE through the
        // ChallengeStatement in queryStatement. A null id matches no row, so nothing changes.
        return CoroutinesRoom.execute((RoomDatabase) database, false, new CancellationSignal(), new ChallengeWriter(this, puzzle, 1), continuation);
    }

    /** Deletes the challenge row with the puzzle's id. */
    public Object deleteChallenge(SudokuPuzzle puzzle, Continuation<Object> continuation) {
        RoomDatabase database = (RoomDatabase) this.database;
        // The lambda is the Callable. handle binds only the puzzle's id through ChallengeStatement
        // kind 0 and runs its DELETE. The affected-row count it yields is dropped and Unit is
        // returned.
        return CoroutinesRoom.execute(database, false, new CancellationSignal(), () -> {
            database.beginTransaction();
            try {
                ((EntityDeletionOrUpdateAdapter) deleteStatement).handle(puzzle);
                database.setTransactionSuccessful();
                return kotlin.Unit.INSTANCE;
            } finally {
                database.endTransaction();
            }
        }, continuation);
    }

    /**
     * The challenges of one year whose day of the year lies from firstDay to lastDay (one month),
     * in day order; updated whenever the table changes.
     */
    public LiveData<List<SudokuPuzzle>> getMonth(int year, int firstDay, int lastDay) {
        RoomSQLiteQuery acquired = RoomSQLiteQuery.acquire("SELECT * FROM sudoku_challenge WHERE year = ? AND day_number BETWEEN ? AND ? ORDER BY day_number", 3);
        acquired.bindLong(1, year);
        acquired.bindLong(2, firstDay);
        acquired.bindLong(3, lastDay);
        // BETWEEN includes both ends, so firstDay 32 and lastDay 59 return days 32 through 59. The
        // LiveData reruns ChallengeQuery kind 2 each time sudoku_challenge is invalidated while it
        // is observed, which is why that query is kept acquired rather than released after the
        // first read.
        return ((RoomDatabase) database).getInvalidationTracker().createLiveData(new String[]{"sudoku_challenge"}, false, new ChallengeQuery(this, acquired, 2));
    }

    /**
     * The earliest year that has a daily challenge (folder 4; the random game's row is left out), or
     * null when there is none.
     */
    public Object getMinYear(Continuation<? super Integer> continuation) {
        RoomSQLiteQuery acquired = RoomSQLiteQuery.acquire("SELECT MIN(year) FROM sudoku_challenge WHERE folder_id = ?", 1);
        acquired.bindLong(1, 4);
        // SQLite returns one row holding NULL from MIN when nothing matches, and ChallengeQuery
        // kind 0 turns that into null.
        return CoroutinesRoom.execute((RoomDatabase) database, false, new CancellationSignal(), new ChallengeQuery(this, acquired, 0), continuation);
    }




    /**
     * Inserts row through the EntityInsertionAdapter in updateStatement inside a transaction that
     * rolls back if the insert throws. It must not run inside a suspending transaction.
     */
    public void insert(r2.EntityRow row) {
        RoomDatabase database = (RoomDatabase) this.database;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            ((EntityInsertionAdapter) updateStatement).insert(row);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }






    public void offer(Message event) {
        try {
            // trySend never suspends, and the outcome is read from the result type. A closed
            // channel rethrows its close cause, or throws ClosedSendChannelException when it was
            // closed without one. A failed result that is not closed ends in
            // IllegalStateException.
            Object result = ((Channel) deleteStatement).trySend(event);
            if (result instanceof ClosedResult) {
                Throwable cause = ((ClosedResult) result).cause;
                if (cause != null) {
                    throw cause;
                }
                throw new ClosedSendChannelException("Channel was closed normally");

            } else if (!(result instanceof FailedResult)) {

                // only the first pending message starts the consumer loop
                if (((AtomicInteger) queryStatement).getAndIncrement() == 0) {
                    // getAndIncrement returns the old count, so only an offer that finds 0
                    // launches a consumer. For example, three offers in a row see 0, 1 and 2 and
                    // launch once.
                    BuildersKt.launch((CoroutineScope) database, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MessageLoop(this, null));
                }
            } else {
                throw new IllegalStateException("Check failed.");
            }
        } catch (Throwable thrown) {
            // The close cause may be a checked Throwable, and sneakyThrow rethrows it unchanged
            // without a throws clause; the value it returns is never used.
            throw sneakyThrow(thrown);
        }
    }







    /**
     * Synchronizes on the object in database, so that field must be non-null, and close calls on
     * the same instance run one at a time.
     */
    public void close() {
        synchronized (database) {
            a3.ObjectUtil.process(deleteStatement);
        }
    }





    /**
     * Reads all four providers in field order on every call, including the clock that newer
     * devices don't use. From API 21 (LOLLIPOP) on, a JobInfoScheduler gets context, store and
     * config; below that, an AlarmManagerScheduler also gets the clock.
     */
    @Override
    public Object get() {
        Context context = (Context) ((f5.InstanceProvider) this.database).get();
        g3.EventStore eventStore = (g3.EventStore) ((f5.InstanceProvider) this.updateStatement).get();
        f3.SchedulerConfig config = (f3.SchedulerConfig) ((f5.InstanceProvider) this.deleteStatement).get();
        i3.Clock clock = (i3.Clock) ((f5.InstanceProvider) this.queryStatement).get();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return new f3.JobInfoScheduler(context, eventStore, config);
        }
        return new f3.AlarmManagerScheduler(context, config, eventStore, clock);

    }



    /**
     * Stores the four objects unchecked; get expects each one to be an f5.InstanceProvider.
     */
    public ChallengeDao(Object obj, Object obj2, Object obj3, Object obj4) {
        this.database = obj;
        this.updateStatement = obj2;
        this.deleteStatement = obj3;
        this.queryStatement = obj4;
    }








































    /**
     * Both branches keep database for the transactions the methods open. Kind 5 installs the r2
     * adapters used by deleteAll, deleteByName and insert.
     */
    public ChallengeDao(RoomDatabase database, int i) {
        switch (i) {
            case 5: {
                this.database = database;
                this.updateStatement=  new r2.InsertAdapter(this, database, 4);
                this.deleteStatement = new r2.StatementAdapter(this, database, 0);
                this.queryStatement = new r2.StatementAdapter(this, database, 1);
                return;
            }
            // Any kind other than 5 wires the challenge table. The insertion adapter feeds
            // insertChallenge, ChallengeStatement kind 0 (delete by id) feeds deleteChallenge, and
            // kind 1 (update) feeds updateChallenge.
            default: {
                this.database = database;
                this.updateStatement =  new r2.InsertAdapter(this, database, 7);
                this.deleteStatement = new ChallengeStatement(this, database, 0);
                this.queryStatement = new ChallengeStatement(this, database, 1);
                return;
            }
        }

    }



    /**
     * The scope goes into database for launching consumers, consumeMessage goes into
     * updateStatement, the channel into deleteStatement and a zero counter into queryStatement.
     */
    public ChallengeDao(CoroutineScope scope, CompletionCallback onComplete, UndeliveredCallback consumeMessage) {
        ConsumeAction onUndeliveredElement = ConsumeAction.INSTANCE;
        this.database = scope;
        this.updateStatement = consumeMessage;
        // An UNLIMITED buffer means sends never wait for space, so BufferOverflow.SUSPEND never
        // takes effect and trySend in offer does not fail for lack of room.
        this.deleteStatement = new Channel(ChannelKt.Channel(kotlinx.coroutines.channels.Channel.UNLIMITED, BufferOverflow.SUSPEND, null));
        this.queryStatement = new AtomicInteger(0);
        // When the scope's context has no Job, no completion listener is registered.
        Job coroutine = scope.getCoroutineContext().get(Job.Key);
        if (coroutine != null) {
            CompletionListener listener = new CompletionListener(onComplete, this, onUndeliveredElement, 0);
            // invokeImmediately true runs the listener at once if the job has already completed.
            // onCancelling false delays it until the job is fully complete rather than merely
            // cancelling.
            coroutine.invokeOnCompletion(false, true, listener);
        }
    }



    /**
     * queryStatement keeps the typeface and database keeps the metadata list. deleteStatement gets
     * a MetadataNode sized 1024, and updateStatement gets a char array with two slots per item.
     */
    public ChallengeDao(Typeface typeface, b1.MetadataList metadataList) {
        this.queryStatement = typeface;
        this.database = metadataList;
        this.deleteStatement = new MetadataNode(1024);

        char[] arrayOfChar;
        // length of the metadata item vector
        int listOffset = metadataList.__offset(6);
        // An offset of 0 from __offset marks the vector field as absent, giving a count of 0;
        // otherwise the int at the position the offset points to is the vector length.
        int itemCount;
        if (listOffset != 0) {
            int vectorOffset = listOffset + metadataList.bb_pos;
            itemCount = metadataList.bb.getInt(metadataList.bb.getInt(vectorOffset) + vectorOffset);
        } else {
            itemCount = 0;
        }

        // Reads the same vector length again through the field, which holds the same list, and
        // that length bounds the loop below.
        b1.MetadataList codepointsList = ((b1.MetadataList)this.database);
        int codepointsOffset = codepointsList.__offset(6);
        int i;
        if (codepointsOffset != 0) {
            int vectorOffset = codepointsOffset + codepointsList.bb_pos;
            i = codepointsList.bb.getInt(codepointsList.bb.getInt(vectorOffset) + vectorOffset);
        } else {
            i = 0;
        }

        // Two chars per item fit any code point in UTF-16, so item i writes at index 2i. For
        // example, U+1F600 fills both slots as a surrogate pair, while U+263A fills slot 2i and
        // leaves 2i+1 as zero.
        arrayOfChar = new char[itemCount * 2];
        this.updateStatement = arrayOfChar;

        int j = i;

        for (i = 0; i < j; ++i) {
            EmojiMetadata metadata = new EmojiMetadata(this, i);
            b1.MetadataItem codepoint = metadata.getMetadataItem();
            int idOffset = codepoint.__offset(4);
            int codepointValue;
            if (idOffset != 0) {
                codepointValue = codepoint.bb.getInt(idOffset + codepoint.bb_pos);
            } else {
                codepointValue = 0;
            }
            // Character.toChars throws IllegalArgumentException when the value is not a valid code
            // point.
            Character.toChars(codepointValue, arrayOfChar, i * 2);
            // Each metadata must report at least one code point, or checkArgument throws and
            // construction stops partway. put then receives the range 0 to length minus one.
            Preconditions.checkArgument(metadata.getCodepointsLength() > 0, "invalid metadata codepoint length");
            ((MetadataNode)this.deleteStatement).put(metadata, 0, metadata.getCodepointsLength() - 1);
        }

    }

    /**
     * Casting to the type parameter lets any Throwable pass Java's checked-exception rule. The
     * method always throws, and its RuntimeException return type only lets callers write throw
     * sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
