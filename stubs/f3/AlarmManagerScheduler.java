/*
 * Stand-in for a name of the decompiled code: datatransport's AlarmManagerScheduler. Firebase's
 * event upload is not rebuilt; it only holds what it is given.
 */
package f3;

import android.content.Context;

import g3.EventStore;
import i3.Clock;

public final class AlarmManagerScheduler {
    public final Context context;
    public final SchedulerConfig config;
    public final EventStore eventStore;
    public final Clock clock;

    public AlarmManagerScheduler(Context context, SchedulerConfig config, EventStore eventStore, Clock clock) {
        this.context = context;
        this.config = config;
        this.eventStore = eventStore;
        this.clock = clock;
    }
}
