/* Stand-in (see GoogleSignIn): its sign-in screen result names the account of "signin.account". */
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {
    static Context appContext;

    GoogleSignInClient(Context context) {
        appContext = context;
    }

    /**
     * Already carries the account name (the signin.account property, default Drive User); the real
     * intent opens Google's sign-in screen and carries no result itself.
     */
    public Intent getSignInIntent() {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN")
                .putExtra(GoogleSignIn.EXTRA_ACCOUNT, System.getProperty("signin.account", "Drive User"));
    }

    /**
     * Forgets the saved name at once and returns a completed task, where the real sign-out runs
     * asynchronously.
     */
    public Task<Void> signOut() {
        GoogleSignIn.prefs(appContext).edit().remove(GoogleSignIn.KEY).commit();
        return Tasks.forResult(null);
    }
}
