/* Stand-in (see GoogleSignIn): options are accepted and not used. */
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Scope;

public class GoogleSignInOptions {
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions();

    public static class Builder {
        /**
         * The given options are dropped; the real Builder starts from them.
         */
        public Builder(GoogleSignInOptions options) {
        }

        /**
         * requestEmail and requestScopes record nothing, unlike the real builder, so build always
         * gives a blank options object.
         */
        public Builder requestEmail() {
            return this;
        }

        public Builder requestScopes(Scope scope, Scope... more) {
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions();
        }
    }
}
