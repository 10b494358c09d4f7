/*
 * Stand-in for a name of the decompiled code: datatransport's JobInfoScheduler. Firebase's event
 * upload is not rebuilt; it only holds what it is given.
 */
package f3;

import android.content.Context;

import g3.EventStore;

public final class JobInfoScheduler {
    public final Context context;
    public final EventStore eventStore;
    public final SchedulerConfig config;

    public JobInfoScheduler(Context context, EventStore eventStore, SchedulerConfig config) {
        this.context = context;
        this.eventStore = eventStore;
        this.config = config;
    }
}
