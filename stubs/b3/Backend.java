/*
 * Stand-in for a name of the decompiled code: datatransport's MetadataBackendRegistry. Firebase's
 * event upload is not rebuilt; it only holds what it is given.
 */
package b3;

import android.content.Context;

public final class Backend {
    public final Context context;
    public final Config config;

    public Backend(Context context, Config config) {
        this.context = context;
        this.config = config;
    }
}
