/*
 * Backs one counter card, holding the counter, its count for the selected date, its action buttons
 * and that date. Construction stores the counter, then submits CounterValueLoader to the disk
 * executor to fill the count. It also wraps each of the counter's actions in an
 * ActionItemViewModel, each with an ActionClickHandler bound to this model. The date fields start
 * from the counter's saved selected date and are changed through dateListener.
 */
package app.counter.model

import android.app.Activity
import androidx.databinding.ObservableField
import app.binding.BindingAware
import app.core.AppExecutors
import app.date.formatDate
import com.lanvevan.counter.room.AppRoomDatabase
import com.lanvevan.counter.room.entity.Counter
import counter.update.CounterEntryUpdate

class CounterViewModel(val activity: Activity, counter: Counter) : BindingAware {
    val counter = ObservableField<Counter>()
    val count = ObservableField<Int>(0)
    val actions = ObservableField<ActionItemViewTypes>()
    val dateText = ObservableField<String>(formatDate("dd MMMM yyyy", counter.selectedDateTimestamp))
    var day = counter.selectedDateDay
    var month = counter.selectedDateMonth
    var year = counter.selectedDateYear
    var timestamp = counter.selectedDateTimestamp
    val dateListener = CounterDatePickerListener(this)

    init {
        this.counter.set(counter)
        // The counter is set before the loader is submitted, since the loader does nothing while
        // counter is empty.
        AppExecutors.diskIO.submit(CounterValueLoader())
        val viewTypes = ArrayList<BindingAware>()
        counter.actions.forEach { action ->
            viewTypes.add(ActionItemViewModel(action, ActionClickHandler(this)))
        }
        actions.set(ActionItemViewTypes(viewTypes))
    }

    inner class CounterValueLoader : Runnable {
        override fun run() {
            counter.get()?.also { c ->
                val value = if (AppRoomDatabase.getInstance(activity).counterEntryDao().isRowExist(c.counterId, timestamp)) {
                    AppRoomDatabase.getInstance(activity).counterEntryDao().getCounterEntry(c.counterId, timestamp).countValue
                } else {
                    c.initialCount
                }
                count.set(value.toInt())
            }
        }
    }

    fun saveEntry() {
        counter.get()?.also { counter ->
            val countValue = count.get()!!.toDouble()
            // Passes the date fields as they are at the time of the call, along with the count
            // converted to a Double.
            AppExecutors.diskIO.submit(CounterEntryUpdate(activity, counter, countValue, day, month, year, timestamp, dateText.get()!!))
        }
    }
}
