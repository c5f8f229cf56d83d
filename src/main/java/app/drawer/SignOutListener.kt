/*
 * Reports a failed sign-out by posting a fixed message through the controller's activity on the UI
 * thread; the exception's details are not shown.
 */
package app.drawer

import app.counter.menu.ActivityRunnable
import com.google.android.gms.tasks.OnFailureListener

class SignOutListener(private val owner: NavigationDrawerController) :
    OnFailureListener {
    override fun onFailure(e: Exception) {
        val activity = owner.activity
        activity.runOnUiThread(
            ActivityRunnable(
                activity,
                "Unable to sign out."
            )
        )

    }
}
