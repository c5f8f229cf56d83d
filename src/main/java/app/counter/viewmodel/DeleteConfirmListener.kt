/*
 * Handles the delete confirmation dialog: onConfirm queues CounterDeleteTask and navigates up at
 * once without waiting for it, while cancel does nothing.
 */
package app.counter.viewmodel

import android.view.View
import androidx.navigation.Navigation
import com.lanvevan.counter.room.entity.Counter
import app.core.AppExecutors
import callback.CancelableCallback
import update.CounterDeleteTask

class DeleteConfirmListener(
    private val view: View,
    private val counter: Counter,
    private val repository: CounterDetailRepository
) : CancelableCallback {

    override fun onConfirm() {

        AppExecutors.executor.submit(CounterDeleteTask(repository.activity, counter))

        Navigation.findNavController(view).navigateUp()
    }

    override fun cancel() {

    }
}
