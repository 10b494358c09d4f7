/*
 * Stand-in for Google Sign-In's GoogleSignIn: not the real service; no user is signed in until the
 * sign-in screen returns RESULT_OK and its result is read with getSignedInAccountFromIntent. From
 * then on the application that made the latest client has an account (kept in memory only).
 */
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
    /** The action of the sign-in intent; no screen answers it. */
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.api.signin.STAND_IN_SIGN_IN";

    private static Context clientApplication;
    private static GoogleSignInAccount signedIn;

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        clientApplication = context.getApplicationContext();
        return new GoogleSignInClient(clientApplication);
    }

    /** Called with the result of a sign-in screen that returned RESULT_OK: the user is signed in. */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        signedIn = new GoogleSignInAccount(clientApplication);
        return Tasks.forResult(signedIn);
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        GoogleSignInAccount account = signedIn;
        return account != null && account.application == context.getApplicationContext() ? account : null;
    }
}
