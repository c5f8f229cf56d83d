/*
 * Stand-in for Google's sign-in service (play-services-auth), which can't be had here. Signing in
 * remembers an account named by the system property "signin.account" (default "Drive User") in a
 * preferences file; signing out forgets it. Results travel as play-services-tasks Tasks.
 */
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
    static final String PREFS = "signin_standin";
    static final String KEY = "account";
    /** The extra of the sign-in result that names the account. */
    public static final String EXTRA_ACCOUNT = "authAccount";

    private GoogleSignIn() {
    }

    static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        String name = prefs(context).getString(KEY, null);
        return name == null ? null : new GoogleSignInAccount(name);
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(context.getApplicationContext());
    }

    /** Reads the result of the sign-in screen: the account it names, remembered from now on. */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (data == null || data.getStringExtra(EXTRA_ACCOUNT) == null) {
            return Tasks.forException(new IllegalStateException("Sign-in was cancelled"));
        }
        GoogleSignInAccount account = new GoogleSignInAccount(data.getStringExtra(EXTRA_ACCOUNT));
        prefs(GoogleSignInClient.appContext).edit().putString(KEY, account.getDisplayName()).commit();
        return Tasks.forResult(account);
    }
}
