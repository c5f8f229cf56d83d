package backup

import app.counter.menu.SnackbarRunnable
import com.google.android.gms.tasks.OnFailureListener
import com.lanvevan.counter.view.backup.BackupFragment

// The sign-out failure handler of the backup screen.
class SignOutFailureListener(val backupFragment: BackupFragment) : OnFailureListener {

    /**
     * The message is posted through runOnUiThread so the snackbar is shown on the main thread; a
     * screen left meanwhile shows nothing.
     */
    override fun onFailure(exception: Exception) {
        backupFragment.activity?.runOnUiThread(SnackbarRunnable(backupFragment.mBinding.coordinator, "Unable to sign out."))
    }
}
