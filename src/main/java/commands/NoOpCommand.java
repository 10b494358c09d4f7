/*
 * Command whose execute and undo change nothing.
 */
package commands;

public final class NoOpCommand extends Command {
    @Override
    public final void execute() {

    }

    @Override
    public final void undo() {

    }
}
