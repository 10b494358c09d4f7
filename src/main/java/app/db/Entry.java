/*
 * One row of Command.COMMANDS: a command's simple class name (first), the code that stands for
 * it in the saved text (second, e.g. "c4") and the factory of its kind (third), which
 * DispatchHolder.parseCommands reads to make the command.
 */
package app.db;

import app.coroutines.IndexedLambda;

public final class Entry {
    public final Object first;
    public final Object second;
    public final IndexedLambda third;

    /** The last argument is a flag word of the compiled call and carries nothing. */
    public Entry(String name, String code, IndexedLambda factory, int flags) {
        this.first = name;
        this.second = code;
        this.third = factory;
    }
}
