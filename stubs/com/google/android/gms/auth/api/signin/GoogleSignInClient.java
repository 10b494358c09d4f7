/*
 * Stand-in for Google Sign-In's GoogleSignInClient: not the real service; silentSignIn() fails with
 * SIGN_IN_REQUIRED until the sign-in screen has returned RESULT_OK, then gives the account. The
 * sign-in intent names a screen that does not exist (GoogleSignIn.ACTION_SIGN_IN).
 */
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignInClient {
    private final Context application;

    GoogleSignInClient(Context application) {
        this.application = application;
    }

    /**
     * A Task of the GoogleSignInAccount, typed raw: the decompiled listener handed to it
     * (app.coroutines.ActivityCallbacks) implements the raw OnCompleteListener, which Kotlin would not
     * take for an OnCompleteListener<GoogleSignInAccount>.
     */
    @SuppressWarnings("rawtypes")
    public Task silentSignIn() {
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(application);
        if (account == null) {
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.SIGN_IN_REQUIRED)));
        }
        return Tasks.forResult(account);
    }

    public Intent getSignInIntent() {
        return new Intent(GoogleSignIn.ACTION_SIGN_IN);
    }
}
