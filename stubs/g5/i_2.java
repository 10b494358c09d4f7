/*
 * Stand-in for an R8 name of the decompiled code: the unit value (kotlin.Unit) that the decompiled
 * lambdas return when they have no result.
 */
package g5;

public final class i_2 {
    public static final i_2 a = new i_2();

    private i_2() {}

    @Override
    public String toString() {
        return kotlin.Unit.INSTANCE.toString();
    }
}
