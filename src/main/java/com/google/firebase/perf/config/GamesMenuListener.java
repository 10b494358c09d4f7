package com.google.firebase.perf.config;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.games.AchievementsClient;
import com.google.android.gms.games.LeaderboardsClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.selrabex.sudokuchamp.MainActivity;
import com.selrabex.sudokuchamp.MainFragment;
import com.selrabex.sudokuchamp.R;

import app.coroutines.MainActivityObserver;
import app.coroutines.MainMenuListener;
import app.coroutines.SuccessCallbackListener;

/**
 * App lambdas under one class, told apart by kind. Kind 20 is the main screen's toolbar menu
 * (owner: MainFragment): the leaderboards and the achievements open through the Play Games
 * clients, or sign-in starts first. Kind 1 is the failure of such a request (owner:
 * MainActivity), handled as the drawer's failure listener does.
 */
public final class GamesMenuListener implements Toolbar.OnMenuItemClickListener, OnFailureListener {
    public final Object owner;
    public final int kind;

    public GamesMenuListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        MainActivity activity = (MainActivity) ((MainFragment) owner).requireActivity();
        int id = item.getItemId();
        if (id == R.id.menu_leaderboards) {
            LeaderboardsClient leaderboardsClient = activity.leaderboardsClient;
            if (leaderboardsClient == null) {
                // ActivityCallbacks opens the leaderboards once sign-in returns
                activity.pendingSignIn = true;
                activity.startSignIn();
            } else {
                leaderboardsClient.getAllLeaderboardsIntent()
                        .addOnSuccessListener(new SuccessCallbackListener(2, new MainActivityObserver(activity, 1)))
                        .addOnFailureListener(new GamesMenuListener(activity, 1));
            }
            return true;
        }
        if (id == R.id.menu_achievements) {
            AchievementsClient achievementsClient = activity.achievementsClient;
            if (achievementsClient == null) {
                activity.startSignIn();
            } else {
                achievementsClient.getAchievementsIntent()
                        .addOnSuccessListener(new SuccessCallbackListener(3, new MainActivityObserver(activity, 2)))
                        .addOnFailureListener(new GamesMenuListener(activity, 1));
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onFailure(Exception exception) {
        new MainMenuListener((MainActivity) owner).onFailure(exception);
    }
}
