/*
 * Receives four kinds of asynchronous results for MainActivity and writes their outcome back into
 * its fields: the sign-in activity result, a sign-in task's completion, a consent-info update and
 * an earned ad reward. Successful sign-ins go through setupGamesClients and then open either the
 * leaderboards or the achievements screen, depending on pendingSignIn. Failures null out both
 * games clients, so later code sees no signed-in state. Reward handling sets adLoading, which
 * AdContentCallback reads when the ad closes.
 */
package app.coroutines;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.games.AchievementsClient;
import com.google.android.gms.games.LeaderboardsClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.selrabex.sudokuchamp.MainActivity;
import com.selrabex.sudokuchamp.R;

import app.model.MoveResult;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityCallbacks implements ActivityResultCallback<ActivityResult>, ConsentInformation.OnConsentInfoUpdateSuccessListener, OnCompleteListener, OnUserEarnedRewardListener {
    public final MainActivity activity;

    public ActivityCallbacks(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onActivityResult(ActivityResult activityResult) {
        MainActivity mainActivity = this.activity;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        int i = activityResult.getResultCode();
        // Any other result code, such as a cancelled sign-in screen, is ignored and leaves the
        // games clients as they were.
        if (i == Activity.RESULT_OK) {
            Task<GoogleSignInAccount> signedInAccountFromIntent = GoogleSignIn.getSignedInAccountFromIntent(activityResult.getData());
            try {
                // getResult throws ApiException when the sign-in task failed, which sends control
                // to the catch block below.
                GoogleSignInAccount account = signedInAccountFromIntent.getResult(ApiException.class);
                Intrinsics.checkNotNullExpressionValue(account, "account");
                mainActivity.setupGamesClients(account);
                LeaderboardsClient leaderboardsClient = mainActivity.leaderboardsClient;
                // The leaderboards screen is opened only when a sign-in was pending and that
                // client exists; every other successful sign-in opens the achievements screen if
                // that client is available.
                if (leaderboardsClient == null || !mainActivity.pendingSignIn) {
                    AchievementsClient achievementsClient = mainActivity.achievementsClient;
                    if (achievementsClient != null) {
                        Task achievementsIntent = achievementsClient.getAchievementsIntent();
                        if (achievementsIntent != null) {
                            achievementsIntent.addOnSuccessListener(new SuccessCallbackListener(1, new MainActivityObserver(mainActivity, 4)));
                        }
                    }
                } else {
                    Task allLeaderboardsIntent = leaderboardsClient.getAllLeaderboardsIntent();
                    if (allLeaderboardsIntent != null) {
                        Task listenerTask = allLeaderboardsIntent.addOnSuccessListener(new SuccessCallbackListener(0, new MainActivityObserver(mainActivity, 3)));
                        if (listenerTask != null) {
                            // Only the leaderboards path gets a failure listener; the achievements
                            // path has a success listener alone.
                            listenerTask.addOnFailureListener(new com.google.firebase.perf.config.GamesMenuListener(mainActivity, 1));
                        }
                    }
                    // Cleared here so that a later sign-in result takes the achievements branch
                    // unless pendingSignIn is set again.
                    mainActivity.pendingSignIn = false;
                }
            } catch (ApiException e) {
                String message = e.getMessage();
                // A non-empty exception message selects lb_exception; a null or empty message
                // selects signin_other_error.
                String errorText = message != null && message.length() != 0
                        ? mainActivity.getString(R.string.lb_exception)
                        : mainActivity.getString(R.string.signin_other_error);
                // Both clients are cleared so that no code keeps using clients from a failed
                // sign-in.
                mainActivity.leaderboardsClient = null;
                mainActivity.achievementsClient = null;
                MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(mainActivity);
                dialogBuilder.setMessage(errorText);
                dialogBuilder.setPositiveButton(android.R.string.ok, null);
                dialogBuilder.create().show();
            }
        }
    }

    @Override
    public final void onComplete(Task task) {
        MainActivity mainActivity = this.activity;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        Intrinsics.checkNotNullParameter(task, "task");
        if (task.isSuccessful()) {
            // The raw Task result is cast, so this listener must be attached only to tasks that
            // produce a GoogleSignInAccount; on failure the clients are nulled, the same state the
            // sign-in error path leaves.
            mainActivity.setupGamesClients((GoogleSignInAccount) task.getResult());
        } else {
            mainActivity.leaderboardsClient = null;
            mainActivity.achievementsClient = null;
        }
    }

    public final void onConsentInfoUpdateSuccess() {
        MainActivity mainActivity = this.activity;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        ConsentErrorHandler consentErrorHandler = new ConsentErrorHandler(mainActivity);
        // The consent form is loaded and shown only if the consent state requires it;
        // ConsentErrorHandler runs when that flow ends.
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(mainActivity, consentErrorHandler);
    }

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        MainActivity mainActivity = this.activity;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        Intrinsics.checkNotNullParameter(rewardItem, "rewardItem");
        // Setting adLoading before submitting tells AdContentCallback, when the ad is dismissed,
        // that a reward was already delivered, so it skips posting MoveResult(false, -1). For a
        // reward amount of 1 the view model receives MoveResult(false, 1).
        mainActivity.adLoading = true;
        mainActivity.getViewModel().submitMoveResult(new MoveResult(false, rewardItem.getAmount()));
    }
}
