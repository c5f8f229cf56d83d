/*
 * Reacts to a date picked in a DatePickerDialog. It stores the day, month, year, formatted text
 * and timestamp on the repository, then queues LoadCounterTask to reload the count for that date.
 */
package app.counter.viewmodel

import android.app.DatePickerDialog
import android.widget.DatePicker
import app.core.AppExecutors
import app.date.toTimestamp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import counter.update.CounterDateTimeUpdate
import counter.update.CounterSelectedDateUpdate
import app.counter.menu.AppUtils

class DatePickedListener(private val repository: CounterDetailRepository) :
    DatePickerDialog.OnDateSetListener {

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, day: Int) {

        repository.day = day

        repository.month = month

        repository.year = year

        repository.dateText.set(AppUtils.formatLongDate(year, month, day))

        repository.timestamp = toTimestamp(year, month, day)

        // The date fields are set first so the reload reads the new timestamp. The picker's
        // zero-based month is passed along unchanged.
        AppExecutors.executor.submit(repository.LoadCounterTask())

        // Runs only if a counter was already loaded, and uses that instance even though the reload
        // queued above may replace it. The selected date and the current date-time are saved in
        // two independent IO coroutines.
        repository.counter.get()?.also { currentCounter ->

            val day = repository.day

            val month = repository.month

            val year = repository.year

            val timestamp = repository.timestamp

            val dateText = repository.dateText.get()!!

            val activity = repository.activity

            CoroutineScope(Dispatchers.IO).launch { CounterSelectedDateUpdate(activity, day, month, year, timestamp, dateText, currentCounter).updateSelectedDate() }

            CoroutineScope(Dispatchers.IO).launch { CounterDateTimeUpdate(activity, currentCounter).updateCurrentDateTime() }
        }
    }
}
