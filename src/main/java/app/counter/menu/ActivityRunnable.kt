package app.counter.menu

import android.app.Activity
import app.counter.util.ActivityHelper

class ActivityRunnable(
    private val activity: Activity,
    private val label: String
) : Runnable {
    /**
     * Always zero, so ActivityHelper.show never receives extra flags.
     */
    private val flags: Int = 0

    override fun run() {
        ActivityHelper.show(activity, flags, label)
    }
}
