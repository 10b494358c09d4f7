package app.coroutines;

import android.content.Context;

import com.selrabex.sudokuchamp.MainActivity;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import java.util.List;

import kotlin.properties.ReadOnlyProperty;

public final class ActivityScopeProvider {
    public static final w5.e_2[] properties;

    static {
        r5.k_2 mutablePropertyReference1Impl = new r5.k_2();
        r5.p_2.a.getClass();
        properties = new w5.e_2[]{mutablePropertyReference1Impl};
    }

    /**
     * Returns one shared instance for the holder, creating it lazily on first use.
     */
    public static DataStore<Preferences> getDatabase(Context context) {
        y3.a_2.p(context, "<this>");
        ReadOnlyProperty<Context, DataStore<Preferences>> databaseHolder = MainActivity.appScope;
        w5.e_2 kProperty = properties[0];
        databaseHolder.getClass();
        y3.a_2.p(kProperty, "property");
        return databaseHolder.getValue(context, kProperty);
    }

    /** The same store, as MainActivity.stateHolder gives it. */
    public final DataStore<Preferences> gamesClient(Context context) {
        return getDatabase(context);
    }
}
