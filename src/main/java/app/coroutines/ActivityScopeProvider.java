/*
 * Returns the app's Preferences DataStore for a Context by reading the delegate held in
 * MainActivity.appScope, passing it the context and a KProperty that describes
 * MainActivity.Companion's dataStore property.
 */
package app.coroutines;

import android.content.Context;

import com.selrabex.sudokuchamp.MainActivity;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public final class ActivityScopeProvider {
    public static final KProperty[] properties;

    static {
        // The property descriptor is built once when the class loads and is reused by every call.
        properties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(MainActivity.Companion.class, "dataStore",
                "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 0))};
    }

    public static DataStore<Preferences> getDataStore(Context context) {
        // The context is the receiver of the extension, so a null one throws here before the store
        // is read.
        Intrinsics.checkNotNullParameter(context, "<this>");
        ReadOnlyProperty<Context, DataStore<Preferences>> dataStoreDelegate = MainActivity.appScope;
        KProperty kProperty = properties[0];
        // Calling getClass dereferences the delegate, so a null appScope throws
        // NullPointerException here.
        dataStoreDelegate.getClass();
        Intrinsics.checkNotNullParameter(kProperty, "property");
        return dataStoreDelegate.getValue(context, kProperty);
    }

    /** The same store, as MainActivity.stateHolder gives it. */
    public final DataStore<Preferences> settingsStore(Context context) {
        return getDataStore(context);
    }
}
