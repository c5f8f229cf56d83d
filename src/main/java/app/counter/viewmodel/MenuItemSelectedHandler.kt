/*
 * Handles the counter detail menu by item id. Delete opens a confirmation dialog whose positive
 * button runs DeleteConfirmListener. Edit navigates to this counter's edit screen with
 * SlideNavOptions, and duplicate queues CounterDuplicateTask then navigates up. Other ids are
 * ignored.
 */
package app.counter.viewmodel

import android.view.MenuItem
import android.view.View
import androidx.navigation.Navigation
import androidx.navigation.navOptions
import com.lanvevan.counter.R
import com.lanvevan.counter.room.entity.Counter
import app.core.AppExecutors
import app.core.SlideNavOptions
import app.dialog.DialogBuilder
import update.CounterDuplicateTask

class MenuItemSelectedHandler(
    private val view: View,
    private val counter: Counter,
    private val repository: CounterDetailRepository
) : (MenuItem) -> Unit {

    override fun invoke(item: MenuItem) {

        when (item.itemId) {

            R.id.delete ->

                DialogBuilder().apply {

                    params.icon = R.drawable.ic_delete

                    params.title = counter.counterName

                    params.message = "Do you really want to delete this counter?"

                    params.positiveText = "Delete"

                    params.callback = DeleteConfirmListener(view, counter, repository)

                }.show(repository.activity)

            R.id.edit -> Navigation.findNavController(view).navigate(CounterEditDirections(counter.counterId), navOptions(SlideNavOptions))

            R.id.duplicateCounter -> {

                // Navigating up does not wait for the duplicate to be written.
                AppExecutors.executor.submit(CounterDuplicateTask(repository.activity, counter))

                Navigation.findNavController(view).navigateUp()
            }
        }
    }
}
