package app.drive

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.google.android.gms.auth.api.signin.GoogleSignIn

/**
 * The sign-in result handler of the Google Drive tab; target is the GoogleDriveBackupFragment.
 */
class DelegatingCallback(val target: Any) : ActivityResultCallback<ActivityResult> {

    /**
     * Non-OK results and null data are ignored; otherwise the sign-in task gets
     * SignInSuccessListener and TaskCallback mode 0.
     */
    override fun onActivityResult(result: ActivityResult) {
        val fragment = target as GoogleDriveBackupFragment
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            if (data != null) {
                val viewModel = fragment.viewModel
                GoogleSignIn.getSignedInAccountFromIntent(data).addOnSuccessListener(SignInSuccessListener(viewModel)).addOnFailureListener(TaskCallback(0, viewModel))
            }
        }
    }
}
