package app.drive

import app.counter.menu.ActivityRunnable
import com.google.android.gms.tasks.OnFailureListener

/**
 * The sign-in failure handler of the Google Drive tab.
 */
class SignInFailureListener(val viewModel: RefreshViewModel) : OnFailureListener {

    /**
     * Any failure shows "Unable to sign in." on the UI thread.
     */
    override fun onFailure(e: Exception) {
        val activity = viewModel.activity
        activity.runOnUiThread(ActivityRunnable(activity, "Unable to sign in."))
    }
}
