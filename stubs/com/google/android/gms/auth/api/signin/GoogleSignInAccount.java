/*
 * Stand-in for Google Sign-In's GoogleSignInAccount: not the real service; the account of a user
 * who finished the (stand-in) sign-in screen, belonging to the application that signed in.
 */
package com.google.android.gms.auth.api.signin;

import android.content.Context;

public final class GoogleSignInAccount {
    final Context application;

    GoogleSignInAccount(Context application) {
        this.application = application;
    }
}
