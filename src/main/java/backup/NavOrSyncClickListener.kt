/*
 * Handles a click in one of two ways, chosen by mode. Mode 0 treats target as a BackupFragment and
 * submits its BackupNowTask to AppExecutors.executor. Any other mode treats target as MainActivity
 * and navigates to the add-counter destination with sliding, single-top options. A target whose
 * type does not match its mode throws ClassCastException at the cast.
 */
package backup

import android.view.View
import androidx.navigation.Navigation
import androidx.navigation.navOptions
import app.core.AppExecutors
import app.core.SlideTopOptions
import app.counter.model.ToAddCounterDirections
import com.lanvevan.counter.R
import com.lanvevan.counter.view.backup.BackupFragment
import com.lanvevan.counter.view.main.MainActivity

class NavOrSyncClickListener(private val mode: Int, private val target: Any) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                val fragment = target as BackupFragment
                val task = fragment.BackupNowTask()
                // The task is handed to the executor rather than run inside the click handler.
                AppExecutors.executor.submit(task)
            }
            else -> {
                val activity = target as MainActivity
                val toAdd = ToAddCounterDirections()
                val navController = Navigation.findNavController(activity, R.id.nav_host_fragment)
                navController.navigate(toAdd, navOptions(SlideTopOptions))
            }
        }
    }
}
