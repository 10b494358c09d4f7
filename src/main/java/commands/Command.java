/*
 * Root of the undoable command types: subclasses implement execute and undo, and may override
 * parse and serialize to carry their own fields. serialize writes the code found in COMMANDS for
 * the simple class name, then a pipe. Subclasses call super first and append their fields after
 * it, so NoOpCommand serializes as just "c5|".
 */
package commands;

import java.util.StringTokenizer;

import app.coroutines.IndexedLambda;
import app.db.Entry;

public abstract class Command {
    // Serialization codes of the command classes, looked up by simple class name.
    public static final Entry[] COMMANDS = new Entry[]{
            new Entry(EliminateCandidatesCommand.class.getSimpleName(), "c1", new IndexedLambda(7), 15),
            new Entry(SetValueCommand.class.getSimpleName(), "c2", new IndexedLambda(8), 15),
            new Entry(FillCandidatesCommand.class.getSimpleName(), "c3", new IndexedLambda(9), 15),
            new Entry(SetNumberCommand.class.getSimpleName(), "c4", new IndexedLambda(10), 15),
            new Entry(NoOpCommand.class.getSimpleName(), "c5", new IndexedLambda(11), 15),
    };

    /**
     * The default reads nothing, for commands with no fields beyond the code.
     */
    public void parse(StringTokenizer tokenizer) {}

    public void serialize(StringBuilder sb) {
        String className = getClass().getSimpleName();
        for (Entry entry : COMMANDS) {
            if (((String) entry.first).equals(className)) {
                sb.append((String) entry.second).append("|");
                return;
            }
        }
        // A subclass missing from COMMANDS fails here, before any of its own fields are written.
        throw new IllegalArgumentException("Unknown command class '" + className + "'.");
    }

    public abstract void execute();

    public abstract void undo();
}
