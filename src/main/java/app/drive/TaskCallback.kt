package app.drive

import app.counter.menu.ActivityRunnable
import com.google.android.gms.tasks.OnFailureListener

/**
 * The sign-in failure handler of the Google Drive tab.
 */
class TaskCallback(val mode: Int, val target: Any) : OnFailureListener {

    /**
     * Any failure shows "Unable to sign in." on the UI thread; target must be a RefreshViewModel.
     */
    override fun onFailure(e: Exception) {
        val activity = (target as RefreshViewModel).activity
        activity.runOnUiThread(ActivityRunnable(activity, "Unable to sign in."))
    }
}
