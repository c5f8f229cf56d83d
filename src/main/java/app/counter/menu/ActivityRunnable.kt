package app.counter.menu

import android.app.Activity
import app.util.ActivityHelper

class ActivityRunnable(
    private val activity: Activity,
    private val label: String
) : Runnable {
    /**
     * Always zero, so ActivityHelper.showMessage never receives extra flags.
     */
    private val flags: Int = 0

    override fun run() {
        ActivityHelper.showMessage(activity, flags, label)
    }
}
