/*
 * Stand-in for a name of the decompiled code: holds kotlin.Unit.INSTANCE.
 */
package g5;

public final class Unit {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private Unit() {}
}
