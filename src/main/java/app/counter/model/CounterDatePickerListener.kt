/*
 * Reacts to a date chosen in the picker by storing it on the owning CounterViewModel, then
 * reloading the count for that date and saving the choice. The date fields, formatted text and
 * timestamp are set first, because the loader submitted to the disk executor reads the owner's
 * timestamp. The CounterSelectedDateUpdate is also built from those fields.
 */
package app.counter.model

import android.app.DatePickerDialog
import android.widget.DatePicker
import app.core.AppExecutors
import app.counter.menu.AppUtils
import app.date.toTimestamp
import counter.update.CounterSelectedDateUpdate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CounterDatePickerListener(val owner: CounterViewModel) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(picker: DatePicker?, year: Int, month: Int, day: Int) {
        owner.day = day
        owner.month = month
        owner.year = year
        owner.dateText.set(AppUtils.formatLongDate(year, month, day))
        owner.timestamp = toTimestamp(year, month, day)
        AppExecutors.diskIO.submit(owner.CounterValueLoader())
        owner.counter.get()?.let { counter ->
            val update = CounterSelectedDateUpdate(owner.activity, owner.day, owner.month, owner.year, owner.timestamp, owner.dateText.get()!!, counter)
            CoroutineScope(Dispatchers.IO).launch {
                update.updateSelectedDate()
            }
        }
    }
}
