package app.drive

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.google.android.gms.auth.api.signin.GoogleSignIn

/**
 * The sign-in result handler of the Google Drive tab.
 */
class SignInResultCallback(val fragment: GoogleDriveBackupFragment) : ActivityResultCallback<ActivityResult> {

    /**
     * Non-OK results and null data are ignored; otherwise the sign-in task gets
     * SignInSuccessListener and SignInFailureListener.
     */
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            if (data != null) {
                val viewModel = fragment.viewModel
                GoogleSignIn.getSignedInAccountFromIntent(data).addOnSuccessListener(SignInSuccessListener(viewModel)).addOnFailureListener(SignInFailureListener(viewModel))
            }
        }
    }
}
