/*
 * Stand-in for an R8 name of the decompiled code: kotlin.jvm.internal.PropertyReference1Impl as
 * the compiler makes it for MainActivity's Context.dataStore extension, the property the settings
 * delegate is read through.
 */
package r5;

public final class k_2 extends kotlin.jvm.internal.PropertyReference1Impl implements w5.e_2 {
    public k_2() {
        super(com.selrabex.sudokuchamp.MainActivity.Companion.class, "dataStore",
                "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 0);
    }
}
