/*
 * Stand-in for a name of the decompiled code: a static holder for kotlin.Unit.INSTANCE.
 */
package core;

public final class Completion {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private Completion() {}
}
