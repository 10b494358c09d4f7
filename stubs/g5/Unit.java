/*
 * Stand-in for a name of the decompiled code: the unit value (kotlin.Unit) that the decompiled
 * DAO callables return.
 */
package g5;

public final class Unit {
    public static final Unit INSTANCE = new Unit();

    private Unit() {}

    @Override
    public String toString() {
        return kotlin.Unit.INSTANCE.toString();
    }
}
