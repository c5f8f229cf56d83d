package app.drive

import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.tasks.OnSuccessListener

/** After a successful sign-in, loads the account's Drive backups into the list. */
class SignInSuccessListener(val viewModel: RefreshViewModel) : OnSuccessListener<GoogleSignInAccount> {

    override fun onSuccess(account: GoogleSignInAccount) {
        viewModel.onRefresh()
    }
}
