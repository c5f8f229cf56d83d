/* Stand-in (see GoogleSignIn): an account known by its name alone. */
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import android.net.Uri;

public class GoogleSignInAccount {
    private final String name;

    GoogleSignInAccount(String name) {
        this.name = name;
    }

    public String getDisplayName() {
        return name;
    }

    public String getEmail() {
        // Built from the name, lower-cased with dots for spaces; the real class returns the
        // account's actual address.
        return name.replace(' ', '.').toLowerCase() + "@example.com";
    }

    /**
     * Always null here; the real class gives the profile photo's URL when there is one.
     */
    public Uri getPhotoUrl() {
        return null;
    }

    public Account getAccount() {
        return new Account(getEmail(), "com.google");
    }
}
