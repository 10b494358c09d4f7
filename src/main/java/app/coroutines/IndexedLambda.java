/*
 * The factory of one command kind in Command.COMMANDS: 7 EliminateCandidatesCommand, 8
 * SetValueCommand, 9 FillCandidatesCommand, 10 SetNumberCommand, 11 NoOpCommand.
 * DispatchHolder.parseCommands makes the command from the kind.
 */
package app.coroutines;

public final class IndexedLambda {
    public final int kind;

    public IndexedLambda(int kind) {
        this.kind = kind;
    }
}
