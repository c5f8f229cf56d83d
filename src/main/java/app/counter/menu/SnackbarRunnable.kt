/*
 * Shows a short Snackbar with a fixed message in the given CoordinatorLayout each time it is run.
 */
package app.counter.menu

import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.snackbar.Snackbar

internal class SnackbarRunnable(
    private val coordinatorLayout: CoordinatorLayout,
    private val message: String
) : Runnable {
    private val duration: Int = Snackbar.LENGTH_SHORT

    override fun run() {
        Snackbar.make(
            coordinatorLayout, message,
            duration
        ).show()
    }
}
