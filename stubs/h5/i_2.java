/*
 * Stand-in for an R8 name of the decompiled code: a static holder for Kotlin's collection helpers
 * (kotlin.collections.CollectionsKt). Each member hands on to the real library call.
 */
package h5;

import kotlin.collections.CollectionsKt;

public final class i_2 {
    private i_2() {}

    /** The size of a collection, else 10 (collectionSizeOrDefault). */
    public static int F0(Iterable<?> iterable) {
        return CollectionsKt.collectionSizeOrDefault(iterable, 10);
    }
}
