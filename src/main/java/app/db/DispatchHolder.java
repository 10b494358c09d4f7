/*
 * Packs many small, unrelated helpers into one class. Each constructor fixes kind and fills first
 * and second with what its helper needs, and each method casts those fields to the types it
 * expects, so a method is meant only for holders made by its matching constructor. The groups
 * include a sudoku command history that round-trips through a pipe-separated string, and a lazily
 * loaded map from transport backend names to factory classes. Others cover an emoji-aware
 * EditText, font request results posted to a Handler, window insets for a ViewPager or a bottom
 * sheet, and Room access to the sudoku table built on CursorTask. Kind also picks the branch in
 * onApplyWindowInsets and toString.
 */
package app.db;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsetsAnimation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.z0_2;
import androidx.work.t_2;
import androidx.work.v_2;
import androidx.work.w_2;

import b.ExecutorStartTask;

import b3.Backend;
import b3.Config;

import c1.EmojiHelper;

import c3.Flushable;

import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery;
import w1.BottomSheetBehavior;

import e.Styleable;

import f2.Gate;
import f2.Worker;

import f5.Supplier;

import h0.Provider;

import i0.CallbackRunnable;
import i0.Result;

import androidx.viewpager.widget.ViewPager;

import j6.Observer;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.Stack;
import java.util.StringTokenizer;

import androidx.core.graphics.Insets;
import androidx.core.provider.FontsContractCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import app.coroutines.IndexedLambda;

import r3.Range;

import sudoku.Board;

import t2.Registry;

import commands.Command;
import commands.NoOpCommand;
import commands.SetValueCommand;
import commands.EliminateCandidatesCommand;
import commands.BoardCommand;
import commands.FillCandidatesCommand;
import commands.SetNumberCommand;

import w1.SheetConfig;

import x3.CursorUtils;

import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

import b5.ItemRecord;
import b5.SolvedStats;

import kotlin.coroutines.Continuation;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import y4.PuzzleRecord;

/**
 * Shared holder of two values whose meaning depends on {@code kind}.
 */
public final class DispatchHolder
        implements Provider,
                OnApplyWindowInsetsListener,
                w_2,
                Flushable
{

    /**
     * Fixed per constructor. onApplyWindowInsets and toString branch on it, and the int
     * constructor uses it to choose what to allocate.
     */
    public final int kind;
    /**
     * Untyped payloads that methods cast on use, so calling a method on a holder built for another
     * purpose fails with a ClassCastException or NullPointerException.
     */
    public Object first;
    public Object second;

    /**
     * Stores the values as given, with no checks.
     */
    public DispatchHolder(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /** Rebuilds a command stack from the form written by {@link #serialize()}. */
    public static DispatchHolder parseCommands(String text, Board state) {
        // Tokens are split on '|' only, so no command name or field may contain that character.
        StringTokenizer tokenizer = new StringTokenizer(text, "|");
        DispatchHolder holder = new DispatchHolder(state);
        // The first token is the command count. For example "0|" gives an empty stack, while a
        // text holding fewer commands than its count ends in a NoSuchElementException from
        // nextToken.
        int count = Integer.parseInt(tokenizer.nextToken());
        int index = 0;
        outer:
        while (index < count) {
            String name = tokenizer.nextToken();
            Entry[] table = Command.COMMANDS;
            // Only the first five entries of Command.COMMANDS are searched. An entry matches when
            // its second value equals the token, and the kind of its third value picks the class
            // to build.
            for (int i = 0; i < 5; i++) {
                Entry entry = table[i];
                if (((String) entry.second).equals(name)) {
                    Command command;
                    // Kinds 7 to 10 build the four concrete commands, and any other matched kind
                    // yields a NoOpCommand.
                    switch (entry.third.kind) {
                        case 7:
                            command = new EliminateCandidatesCommand();
                            break;
                        case 8:
                            command = new SetValueCommand();
                            break;
                        case 9:
                            command = new FillCandidatesCommand();
                            break;
                        case 10:
                            command = new SetNumberCommand();
                            break;
                        default:
                            command = new NoOpCommand();
                            break;
                    }
                    // Each command reads its own fields from the shared tokenizer, so the next
                    // name token is reached only after this command has taken exactly the tokens
                    // it wrote.
                    command.parse(tokenizer);
                    // Board commands are linked to this holder's board after parsing, so the
                    // text never needs to carry the state.
                    if (command instanceof BoardCommand) {
                        ((BoardCommand) command).board = (Board) holder.second;
                    }
                    ((Stack) holder.first).push(command);
                    // Commands are pushed in text order, so the first one in the text ends up at
                    // the bottom of the stack, where serialize starts.
                    index++;
                    continue outer;
                }
            }
            // Reached only when the name matched none of the searched entries; the whole parse
            // fails rather than skipping that command.
            throw new IllegalArgumentException(String.format("Unknown command class '%s'.", name));
        }
        return holder;
    }

    /**
     * Kind 9: delegates to the Worker kept in first, and the Gate in second is not touched here.
     */
    @Override
    public final void flush() {
        ((Worker) this.first).drain();
    }

    /**
     * Returns a new factory instance on each successful call, or null when the name is unknown or
     * the class can't be loaded or constructed.
     */
    public final CctBackendFactory findBackend(String name) {
        // Backend names map to factory class names, read once from the discovery service's metadata.
        if (this.second == null) {
            Context context = (Context) this.first;
            Bundle metadata;
            try {
                PackageManager packageManager = context.getPackageManager();
                if (packageManager == null) {
                    Log.w("BackendRegistry", "Context has no PackageManager.");
                    metadata = null;
                } else {
                    ServiceInfo serviceInfo = packageManager.getServiceInfo(new ComponentName(context,
                            TransportBackendDiscovery.class), PackageManager.GET_META_DATA);
                    if (serviceInfo != null) {
                        metadata = serviceInfo.metaData;
                    } else {
                        Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.");
                        metadata = null;
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                // getServiceInfo throws this when the discovery component can't be found, and the
                // lookup then continues with no metadata.
                Log.w("BackendRegistry", "Application info not found.");
                metadata = null;
            }
            Map<String, String> backends;
            if (metadata == null) {
                Log.w("BackendRegistry", "Could not retrieve metadata, returning empty list of transport backends.");
                backends = Collections.emptyMap();
            } else {
                HashMap<String, String> found = new HashMap<>();
                for (String key : metadata.keySet()) {
                    Object value = metadata.get(key);
                    // Only String values under keys starting with "backend:" count. The rest of
                    // the key names the factory class, and the value lists backend names separated
                    // by commas.
                    if (value instanceof String && key.startsWith("backend:")) {
                        // With limit -1 trailing empty pieces are kept, and the emptiness check
                        // below drops them along with blank ones. For example, key "backend:p.F"
                        // with value "a, ,b" maps both a and b to p.F.
                        String[] parts = ((String) value).split(",", -1);
                        for (String part : parts) {
                            String backendName = part.trim();
                            if (!backendName.isEmpty()) {
                                // substring(8) strips the eight-character "backend:" prefix. If
                                // two keys list the same name, the key visited last by the
                                // iteration wins.
                                found.put(backendName, key.substring(8));
                            }
                        }
                    }
                }
                backends = found;
            }
            this.second = backends;
        }

        String className = (String) ((Map) this.second).get(name);
        if (className == null) {
            return null;
        }
        try {
            // Needs an accessible no-argument constructor, and asSubclass rejects a class that
            // does not extend CctBackendFactory.
            return (CctBackendFactory) Class.forName(className).asSubclass(CctBackendFactory.class)
                    .getDeclaredConstructor().newInstance();
        } catch (ClassNotFoundException e) {
            Log.w("BackendRegistry", String.format("Class %s is not found.", className), e);
        } catch (IllegalAccessException e) {
            Log.w("BackendRegistry", String.format("Could not instantiate %s.", className), e);
        } catch (InstantiationException e) {
            Log.w("BackendRegistry", String.format("Could not instantiate %s.", className), e);
        } catch (NoSuchMethodException e) {
            Log.w("BackendRegistry", String.format("Could not instantiate %s", className), e);
        } catch (InvocationTargetException e) {
            Log.w("BackendRegistry", String.format("Could not instantiate %s", className), e);
        }
        // Every caught failure is logged and becomes null, the same result as an unknown name.
        return null;
    }

    /**
     * Kind 1: number key listeners are returned untouched, and every other listener is wrapped by
     * the emoji helper.
     */
    public final KeyListener wrapKeyListener(KeyListener listener) {
        return !(listener instanceof NumberKeyListener)
                ? ((EmojiHelper) this.second).core.wrapKeyListener(listener)
                : listener;
    }

    public final void applyAttributes(AttributeSet set, int defStyleAttr) {
        // Index 14 of Styleable.ATTRS decides whether emoji support is on, and when the attribute
        // is absent it stays enabled.
        TypedArray array = ((EditText) this.first).getContext().obtainStyledAttributes(set, Styleable.ATTRS,
                defStyleAttr, 0);
        boolean enabled;
        try {
            enabled = array.hasValue(14) ? array.getBoolean(14, true) : true;
        } finally {
            // The TypedArray is recycled even if reading fails, before the helper is touched.
            array.recycle();
        }
        ((EmojiHelper) this.second).core.setEnabled(enabled);
    }

    public final InputConnection createInputConnection(InputConnection connection, EditorInfo info) {
        EmojiHelper helper = (EmojiHelper) this.second;
        InputConnection result;
        // A null connection short-circuits to null without reaching the helper.
        if (connection == null) {
            result = null;
        } else {
            result = helper.core.createInputConnection(connection, info);
        }
        return result;
    }

    /**
     * Status 0 passes the result's value to the callback through a CallbackRunnable, while any
     * other status is handed over through an ExecutorStartTask. Either way the work is posted to
     * the Handler in second, so it runs on that handler's thread, not the caller's.
     */
    public final void postResult(Result result) {
        int status = result.status;
        if (status == 0) {
            FontsContractCompat.FontRequestCallback callback = (FontsContractCompat.FontRequestCallback) this.first;
            ((Handler) this.second).post(new CallbackRunnable(this, callback, result.value, 0));
        } else {
            FontsContractCompat.FontRequestCallback callback = (FontsContractCompat.FontRequestCallback) this.first;
            ((Handler) this.second).post(new ExecutorStartTask(this, callback, status, 5, 0));
        }
    }

    /**
     * Builds a new Backend on every call and fetches the Context and Config from their suppliers
     * each time, so nothing is cached here.
     */
    @Override
    public final Object get() {
        Context context = (Context) ((Supplier) this.first).get();
        Object config = ((Supplier) this.second).get();
        return new Backend(context, (Config) config);
    }

    /**
     * Writes the count, a '|', then each command from the bottom of the stack up. For two commands
     * that is "2|" followed by both commands' own text, which parseCommands reads back in the same
     * order.
     */
    public final String serialize() {
        StringBuilder builder = new StringBuilder();
        builder.append(((Stack) this.first).size());
        builder.append("|");
        for (int i = 0; i < ((Stack) this.first).size(); i++) {
            ((Command) ((Stack) this.first).get(i)).serialize(builder);
        }
        return builder.toString();
    }

    /**
     * postValue hands the state to LiveData observers on the main thread later, not during this
     * call. The state is then registered by type: v_2 values go to addWork, t_2 values pass their
     * N field to addTask, and any other state is only posted.
     */
    public final void observe(Observer state) {
        ((MutableLiveData<Object>) this.first).postValue(state);
        if (state instanceof v_2) {
            ((Registry) this.second).addWork((v_2) state);
        } else if (state instanceof t_2) {
            t_2 failure = (t_2) state;
            ((Registry) this.second).addTask(failure.N);
        }
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        switch (this.kind) {
            // Kind 10: the pager applies the insets to itself first, and if that consumed them the
            // children are not visited.
            case 10: {
                WindowInsetsCompat applied = ViewCompat.onApplyWindowInsets(view, insets);
                if (!applied.isConsumed()) {
                    // The rect is overwritten on every call before use, so nothing carries over
                    // between calls.
                    Rect rect = (Rect) this.first;
                    rect.left = applied.getSystemWindowInsetLeft();
                    rect.top = applied.getSystemWindowInsetTop();
                    rect.right = applied.getSystemWindowInsetRight();
                    rect.bottom = applied.getSystemWindowInsetBottom();
                    int childCount = ((ViewPager) this.second).getChildCount();
                    // Every child gets the same pager-level insets rather than what earlier
                    // siblings left, and rect keeps the smallest inset any child left on each
                    // side.
                    for (int i = 0; i < childCount; i++) {
                        WindowInsetsCompat childInsets = ViewCompat.dispatchApplyWindowInsets(
                                ((ViewPager) this.second).getChildAt(i), applied);
                        rect.left = Math.min(childInsets.getSystemWindowInsetLeft(), rect.left);
                        rect.top = Math.min(childInsets.getSystemWindowInsetTop(), rect.top);
                        rect.right = Math.min(childInsets.getSystemWindowInsetRight(), rect.right);
                        rect.bottom = Math.min(childInsets.getSystemWindowInsetBottom(), rect.bottom);
                    }
                    // The result is the pager's insets minus that minimum. For example, a left
                    // inset of 24 where one child leaves 0 and another leaves 24 gives rect.left
                    // 0, so 24 is still reported on the left.
                    applied = applied.inset(rect.left, rect.top, rect.right, rect.bottom);
                }
                return applied;
            }
            default: {
                // Other kinds: a bottom-sheet view. Padding is recomputed from the saved start,
                // end and bottom values in second rather than from the view's current padding, so
                // repeated calls do not add the insets twice.
                SheetConfig config = (SheetConfig) this.first;
                z0_2 initialPadding = (z0_2) this.second;
                int paddingStart = initialPadding.a;
                int paddingEnd = initialPadding.c;
                int initialBottom = initialPadding.d;
                Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                Insets mandatoryGestures = insets.getInsets(WindowInsetsCompat.Type.mandatorySystemGestures());
                BottomSheetBehavior behavior = (BottomSheetBehavior) config.behavior;
                behavior.w = systemBars.top;
                // Start and end swap sides in right-to-left layouts. With start 16, end 8 and a
                // left system-bar inset of 24, the left padding is 8 + 24 = 32 under RTL and 16 +
                // 24 = 40 otherwise.
                boolean rtl = CursorUtils.isLayoutRtl(view);
                // Sides whose flag is off keep the view's current padding.
                int paddingBottom = view.getPaddingBottom();
                int paddingLeft = view.getPaddingLeft();
                int paddingRight = view.getPaddingRight();
                boolean bottomEnabled = behavior.o;
                if (bottomEnabled) {
                    // The bottom uses the system window inset, not the system-bar inset, and that
                    // value is also stored on the behavior.
                    paddingBottom = (behavior.v = insets.getSystemWindowInsetBottom()) + initialBottom;
                }
                if (behavior.p) {
                    paddingLeft = (rtl ? paddingEnd : paddingStart) + systemBars.left;
                }
                if (behavior.q) {
                    paddingRight = (!rtl ? paddingEnd : paddingStart) + systemBars.right;
                }
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                // A margin changes only when its side's flag is set and the value differs from the
                // system-bar inset.
                boolean marginsChanged = false;
                if (behavior.s && layoutParams.leftMargin != systemBars.left) {
                    layoutParams.leftMargin = systemBars.left;
                    marginsChanged = true;
                }
                if (behavior.t && layoutParams.rightMargin != systemBars.right) {
                    layoutParams.rightMargin = systemBars.right;
                    marginsChanged = true;
                }
                if (behavior.u && layoutParams.topMargin != systemBars.top) {
                    layoutParams.topMargin = systemBars.top;
                    marginsChanged = true;
                }
                // setLayoutParams requests a new layout, so it is called only when a margin
                // actually changed.
                if (marginsChanged) {
                    view.setLayoutParams(layoutParams);
                }
                // Top padding is always left as it was.
                view.setPadding(paddingLeft, view.getPaddingTop(), paddingRight, paddingBottom);
                boolean flag = config.flag;
                if (flag) {
                    behavior.m = mandatoryGestures.bottom;
                }
                // G() runs only when the bottom padding or the gesture inset may have changed.
                if (bottomEnabled || flag) {
                    behavior.G();
                }
                // The insets are returned as received, so this listener does not mark them
                // consumed.
                return insets;
            }
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 6:
                // Kind 6 prints the lower and upper insets captured from an animation's bounds.
                return "Bounds{lower=" + this.first + " upper=" + this.second + "}";
            default:
                return super.toString();
        }
    }

    /**
     * The command stack plus board used by parseCommands and serialize.
     */
    public DispatchHolder(Board state) {
        this.kind = 23;
        this.first = new Stack<>();
        this.second = state;
    }

    /** Kind 23: the moves, oldest first (the history GameState pushes to, pops and walks). */
    public final Stack<Command> getStack() {
        return (Stack<Command>) this.first;
    }

    /** Kind 23: the board the moves change. */
    public final Board getBoard() {
        return (Board) this.second;
    }

    public DispatchHolder(int kind) {
        this.kind = kind;
        // Kinds 12 to 14 and 21 leave both fields null. Kind 17 sets "" and a list, and kind 18
        // sets only a map. Every other kind gets a MutableLiveData and a Registry, and w_2.b is
        // registered immediately.
        switch (kind) {
            case 12:
            case 13:
            case 14:
                return;
            case 17:
                this.first = "";
                this.second = new ArrayList<>();
                break;
            case 18:
                this.second = new HashMap<>();
                break;
            case 21:
                break;
            default:
                this.first = new MutableLiveData<Object>();
                this.second = new Registry();
                this.observe(w_2.b);
        }
    }

    /**
     * Kind 8 keeps an identity-based set in second. Any other kind stores a ChallengeStatement
     * there, which update() relies on.
     */
    public DispatchHolder(RoomDatabase database, int kind) {
        this.kind = kind;
        if (kind != 8) {
            this.first = database;
            this.second = new ChallengeStatement(this, database, 2);
            return;
        }
        this.first = database;
        // Backed by an IdentityHashMap, so membership is by reference, not by equals.
        Set set = Collections.newSetFromMap(new IdentityHashMap<>());
        this.second = set;
    }

    /** The sudoku row with this id (null when there is none); updated whenever the table changes. */
    public final LiveData<PuzzleRecord> getPuzzle(long id) {
        // acquire takes the argument count and binding positions are 1-based, so the single ?
        // means count 1 and index 1.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM sudoku WHERE _id = ?", 1);
        query.bindLong(1, id);
        // Kind 0 keeps the query for repeated runs whenever the sudoku table changes, and false
        // runs each read outside a transaction.
        return ((RoomDatabase) this.first).getInvalidationTracker().createLiveData(new String[]{"sudoku"}, false, new CursorTask(this, query, 0));
    }

    /** The sudoku row with this id, read once (null when there is none). */
    public final Object findPuzzle(long id, Continuation<? super PuzzleRecord> continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM sudoku WHERE _id = ?", 1);
        query.bindLong(1, id);
        // Kind 2 reads once and then releases the query. The Object return is either the record or
        // the coroutine suspension marker.
        return CoroutinesRoom.execute((RoomDatabase) this.first, false, new CancellationSignal(), new CursorTask(this, query, 2), continuation);
    }

    /** The first puzzle of the folder, in id order, that is not solved (state 2), or null. */
    public final Object findFirstUnsolved(int folderId, Continuation<? super PuzzleRecord> continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM sudoku WHERE folder_id = ? AND state != 2 ORDER BY _id LIMIT 1", 1);
        query.bindLong(1, folderId);
        // Kind 4 has no case of its own in CursorTask, so it is mapped like kind 2 and releases
        // the query after its one read.
        return CoroutinesRoom.execute((RoomDatabase) this.first, false, new CancellationSignal(), new CursorTask(this, query, 4), continuation);
    }

    /** The puzzles of a pack in id order as (id, time, state); updated whenever the table changes. */
    public final LiveData<List<ItemRecord>> getPuzzles(long packId) {
        // Only three columns are selected, in the order kind 1 reads them by position.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT _id, time, state FROM sudoku WHERE pack_id = ? ORDER BY _id", 1);
        query.bindLong(1, packId);
        return ((RoomDatabase) this.first).getInvalidationTracker().createLiveData(new String[]{"sudoku"}, false, new CursorTask(this, query, 1));
    }

    /** The time played on solved puzzles and their count; updated whenever the table changes. */
    public final LiveData<SolvedStats> getSolvedStats() {
        // There is no argument to bind, hence count 0. Kind 3 reads SUM(time) as a long and
        // COUNT(*) as an int.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT SUM(time), COUNT(*) FROM sudoku WHERE state = 2", 0);
        return ((RoomDatabase) this.first).getInvalidationTracker().createLiveData(new String[]{"sudoku"}, false, new CursorTask(this, query, 3));
    }

    /** Writes every column of the sudoku row with the record's id. */
    public final Object update(PuzzleRecord record, Continuation<Object> continuation) {
        RoomDatabase database = (RoomDatabase) this.first;
        return CoroutinesRoom.execute(database, false, new CancellationSignal(), () -> {
            // If handle throws, setTransactionSuccessful is skipped and endTransaction rolls the
            // write back.
            database.beginTransaction();
            try {
                ((ChallengeStatement) this.second).handle(record);
                database.setTransactionSuccessful();
                return kotlin.Unit.INSTANCE;
            } finally {
                database.endTransaction();
            }
        }, continuation);
    }

    public DispatchHolder(TextView textView) {
        this.kind = 2;
        // Throws NullPointerException on a null view, and second stays null.
        Objects.requireNonNull(textView);
        this.first = textView;
    }

    public DispatchHolder(EditText editText) {
        this.kind = 1;
        this.first = editText;
        // The helper is shared by wrapKeyListener, applyAttributes and createInputConnection,
        // which read it from second.
        this.second = new EmojiHelper(editText);
    }

    public DispatchHolder(Context context) {
        this.kind = 15;
        // A null second makes findBackend load the backend map on its first call.
        this.second = null;
        this.first = context;
    }

    public DispatchHolder(ArrayList colors, ArrayList positions) {
        this.kind = 4;
        // positions must hold at least as many entries as colors, and neither list may contain
        // null, or the copy below throws. Extra positions are ignored.
        int size = colors.size();
        this.first = new int[size];
        this.second = new float[size];

        for (int i = 0; i < size; ++i) {
            ((int[]) this.first)[i] = (Integer) colors.get(i);
            ((float[]) this.second)[i] = (Float) positions.get(i);
        }
    }

    public DispatchHolder(WindowInsetsAnimation.Bounds bounds) {
        this.kind = 6;
        // The platform insets are converted to the compat type at construction.
        this.first = Insets.toCompatInsets(bounds.getLowerBound());
        this.second = Insets.toCompatInsets(bounds.getUpperBound());
    }

    public DispatchHolder(int startColor, int endColor) {
        this.kind = 4;
        this.first = new int[]{startColor, endColor};
        // Two stops, one at each end.
        this.second = new float[]{0.0F, 1.0F};
    }

    public DispatchHolder(int startColor, int centerColor, int endColor) {
        this.kind = 4;
        this.first = new int[]{startColor, centerColor, endColor};
        // The center color sits at the midpoint.
        this.second = new float[]{0.0F, 0.5F, 1.0F};
    }

    public DispatchHolder(Gate gate, Worker worker) {
        this.kind = 9;
        this.second = gate;
        this.first = worker;
    }

    public DispatchHolder(ViewPager viewPager) {
        this.kind = 10;
        this.second = viewPager;
        // Scratch rect that onApplyWindowInsets fills on each call.
        this.first = new Rect();
    }

    public DispatchHolder(Range lower, Range upper) {
        this.kind = 19;
        // Both ranges must be non-null, and they are stored as given, without copying.
        Objects.requireNonNull(lower);
        Objects.requireNonNull(upper);
        if (!(0.0F <= 0.0F)) {
            throw new IllegalArgumentException();
        }
        this.first = lower;
        this.second = upper;
    }
}
