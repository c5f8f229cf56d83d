/*
 * Handles taps on the Drive tab's retry button. When a network is connected and no Google account
 * is signed in yet, it starts sign-in through the fragment's signInLauncher; when offline, it only
 * shows a short toast.
 */
package app.drive

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.widget.Toast
import com.google.android.gms.auth.api.signin.GoogleSignIn
import app.util.ActivityHelper

class ConnectivityClickListener(val fragment: GoogleDriveBackupFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        val connectivityManager =
            fragment.requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null active network counts as not connected.
        val isConnected: Boolean = connectivityManager.activeNetworkInfo?.let { it.isConnected == true } ?: false
        if (isConnected) {
            val account = GoogleSignIn.getLastSignedInAccount(fragment.requireContext())
            // If an account is already signed in, the tap does nothing.
            if (account == null) {
                val googleSignInClient = SignInClients.client(fragment.requireContext())
                val signInIntent = googleSignInClient.signInIntent
                fragment.signInLauncher.launch(signInIntent)
            }
        } else {
            ActivityHelper.showMessage(fragment.requireContext(), Toast.LENGTH_SHORT, "Not connected to internet")
        }
    }
}
