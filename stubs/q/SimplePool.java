/*
 * Stand-in for a name of the decompiled code: ConstraintLayout-core's package-private
 * Pools.SimplePool (a fixed-size object pool; the second argument is the compiled call's flag word).
 */
package q;

public final class SimplePool {
    public final Object[] pool;

    public SimplePool(int maxPoolSize, int flags) {
        pool = new Object[maxPoolSize];
    }
}
