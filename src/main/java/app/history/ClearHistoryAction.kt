/*
 * Confirmation callback for clearing a counter's history. It queues deletion of the counter's
 * entries, navigates back, and updates the counter's current date-time on the IO dispatcher;
 * cancelling does nothing.
 */
package app.history

import android.view.View
import androidx.navigation.Navigation
import app.core.AppExecutors
import app.counter.menu.AppUtils
import com.lanvevan.counter.room.AppRoomDatabase
import com.lanvevan.counter.room.entity.Counter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import callback.CancelableCallback

class ClearHistoryAction(
    val view: View,
    val counter: Counter,
    val viewModel: HistoryViewModel
) : CancelableCallback {

    override fun onConfirm() {
        // Deletion is submitted without waiting, so navigation happens at once.
        AppExecutors.executor.submit(viewModel.DeleteEntriesTask(counter))
        Navigation.findNavController(view).navigateUp()
        CoroutineScope(Dispatchers.IO).launch {
            AppRoomDatabase.getInstance(viewModel.activity).counterDao().updateCurrentDateTime(
                counter.counterId,
                AppUtils.currentDateTime()
            )
        }
    }

    override fun cancel() {
    }
}
