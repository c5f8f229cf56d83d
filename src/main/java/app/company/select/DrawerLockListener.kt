/*
 * Reacts to navigation changes in MainActivity. On the counter list destination it unlocks the
 * drawer and shows the activity's app bar. On every other destination it locks the drawer closed
 * and hides that bar. The app bar lookup uses a safe call, so a layout without that view only
 * skips the visibility change.
 */
package app.company.select

import android.os.Bundle
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.lanvevan.counter.R
import com.lanvevan.counter.view.main.MainActivity

class DrawerLockListener(activity: MainActivity) : NavController.OnDestinationChangedListener {
    val activity: MainActivity
    override fun onDestinationChanged(navController: NavController, destination: NavDestination, bundle: Bundle?) {
        if (destination.id == R.id.counterFragment) {
            // Unlock Navigation drawer
            activity.binding.drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
            activity.findViewById<View>(R.id.appbar)?.visibility = View.VISIBLE
        } else {
            // Lock Navigation drawer
            activity.binding.drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            // Every other destination has its own toolbar; the activity's bar is the list's.
            activity.findViewById<View>(R.id.appbar)?.visibility = View.GONE
        }
    }

    init {
        this.activity = activity
    }
}
