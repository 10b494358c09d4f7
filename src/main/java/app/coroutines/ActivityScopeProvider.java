package app.coroutines;

import android.content.Context;

import com.selrabex.sudokuchamp.MainActivity;

import java.util.List;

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
    public static y0.c_2 getDatabase(Context context) {
        y3.a_2.p(context, "<this>");
        x0.b_2 databaseHolder = MainActivity.appScope;
        w5.e_2 kProperty = properties[0];
        databaseHolder.getClass();
        y3.a_2.p(kProperty, "property");
        y0.c_2 database = databaseHolder.e;
        // The first check skips the lock once the instance exists. The second check inside the
        // lock stops two threads from both creating it.
        if (database == null) {
            synchronized (databaseHolder.d) {
                if (databaseHolder.e == null) {
                    // Builds from the application context, so the shared instance keeps no
                    // reference to the activity that asked for it.
                    Context applicationContext = context.getApplicationContext();
                    q5.l_2 mapper = databaseHolder.b;
                    y3.a_2.o(applicationContext, "applicationContext");
                    List list = (List) mapper.h(applicationContext);
                    z5.v_2 coroutineScope = databaseHolder.c;
                    w0.a_2 storageProducer = new w0.a_2(1, applicationContext, databaseHolder);
                    y3.a_2.p(list, "migrations");
                    y3.a_2.p(coroutineScope, "scope");
                    y0.d_2 storageFactory = new y0.d_2(storageProducer, 0);
                    d4.e_2 serializer = new d4.e_2();
                    List migrationList = x3.a0_2.a0(new u0.e_2(list, null));
                    u0.m0_2 dataStoreImpl = new u0.m0_2(storageFactory, migrationList, serializer, coroutineScope);
                    databaseHolder.e = new y0.c_2(dataStoreImpl);
                }
                database = databaseHolder.e;
                y3.a_2.n(database);
            }
        }
        return database;
    }
}
