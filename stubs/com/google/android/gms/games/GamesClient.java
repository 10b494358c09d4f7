/*
 * Stand-in for Play Games' GamesClient: not the real service; the stand-in shows no pop-ups, so the
 * view for them is accepted and the task completes at once.
 */
package com.google.android.gms.games;

import android.view.View;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GamesClient {
    GamesClient() {
    }

    public Task<Void> setViewForPopups(View gamesContentView) {
        return Tasks.forResult(null);
    }
}
