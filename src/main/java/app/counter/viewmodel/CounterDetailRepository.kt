/*
 * Holds the counter detail screen's state in observable fields and moves it to and from the Room
 * database. LoadCounterTask fills in the counter, cycle text, actions and count for the selected
 * date. It then queues LoadCompanyEntriesTask, which sums entries into totalCount and progress.
 * insertCountValue saves the current count under the day, month, year and timestamp that
 * DatePickedListener changes. Because loading and saving run on AppExecutors or IO coroutines,
 * these fields are written from background threads.
 */
package app.counter.viewmodel

import android.app.Activity
import androidx.databinding.ObservableField
import androidx.fragment.app.FragmentActivity
import com.lanvevan.counter.R
import com.lanvevan.counter.room.AppRoomDatabase
import com.lanvevan.counter.room.entity.Counter
import app.core.AppExecutors
import app.date.formatDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.counter.model.ActionItemViewModel
import app.counter.model.ActionItemViewTypes
import counter.update.CounterEntryUpdate
import app.counter.menu.AppUtils

class CounterDetailRepository(
    activity: FragmentActivity,
    val mArgs: CounterDetailArgs
) {

    val activity: Activity = activity

    val counter: ObservableField<Counter?> = ObservableField()

    val count: ObservableField<Int?> = ObservableField(0)

    val totalCount: ObservableField<Int?> = ObservableField(0)

    val cycleText: ObservableField<String> = ObservableField("")

    val progress: ObservableField<Int?> = ObservableField(0)

    val actions: ObservableField<ActionItemViewTypes?> = ObservableField()

    val dateText: ObservableField<String> = ObservableField(formatDate("dd MMMM yyyy", mArgs.dateTimestamp))

    var day = mArgs.dateDay

    var month = mArgs.dateMonth

    var year = mArgs.dateYear

    var timestamp = mArgs.dateTimestamp

    val dateSetListener = DatePickedListener(this)

    /**
     * Does nothing until a counter is loaded, and a null count throws at the !! below. Values are
     * copied into locals first, so the queued work uses the date and count as of this call. The
     * entry update and the counter's date-time update are submitted separately, with no order
     * between them.
     */
    fun insertCountValue() {

        this.counter.get()?.also { counter ->

            val countValue = this.count.get()!!

            val day = this.day

            val month = this.month

            val year = this.year

            val timestamp = this.timestamp

            val dateText = this.dateText.get()!!

            val activity = this.activity

            AppExecutors.executor.submit(
                CounterEntryUpdate(activity, counter, countValue.toDouble(),day,month,year,timestamp, dateText)
            )

            CoroutineScope(Dispatchers.IO).launch {

                AppRoomDatabase.getInstance(activity).counterDao().updateCurrentDateTime(counter.counterId,
                    AppUtils.currentDateTime()
                )
            }
        }
    }

    inner class LoadCounterTask : Runnable {

        override fun run() {

            val counter = AppRoomDatabase.getInstance(activity).counterDao().getCounter(mArgs.counterId)

            // A positive cycle length is shown in brackets after the label, truncated to an
            // integer: a length of 7.0 yields the label followed by " (7)".
            cycleText.set(if (counter.cycleLength > 0) activity.resources.getString(R.string.cycle) + " (" + counter.cycleLength.toInt() + ")"
            else activity.resources.getString(R.string.cycle))

            this@CounterDetailRepository.counter.set(counter)

            this@CounterDetailRepository.actions.set(ActionItemViewTypes(ArrayList(counter.actions.map { ActionItemViewModel(it, ActionClickHandler(this@CounterDetailRepository)) })))

            var rowExist = AppRoomDatabase.getInstance(activity).counterEntryDao().isRowExist(counter.counterId, timestamp)

            // The count shown is the saved entry for this counter at the selected timestamp, or
            // the counter's initial count when no such entry exists.
            val currentCount =
                if (rowExist) AppRoomDatabase.getInstance(activity).counterEntryDao().getCounterEntry(counter.counterId, timestamp).countValue
                else counter.initialCount

            this@CounterDetailRepository.count.set(currentCount.toInt())

            // Queued only after the counter is loaded, because the totals need its id and cycle
            // length.
            AppExecutors.executor.submit(LoadCompanyEntriesTask(counter))
        }

        inner class LoadCompanyEntriesTask(private val counter: Counter) : Runnable {

            override fun run() {

                val currentCompany =  AppRoomDatabase.getInstance(activity).companyDao().getCurrentCompany(2)

                // Without a current company, totalCount and progress keep their previous values.
                currentCompany?.also {

                    val entries = AppRoomDatabase.getInstance(activity).counterEntryDao().getList(counter.counterId, it.companyId)

                    if (entries.isNotEmpty()) {

                        var count = 0

                        // Each entry's value is truncated before it is added. Progress uses
                        // integer division, so a total of 25 with a cycle length of 10 gives 2.
                        entries.forEach { counterEntry -> count += (counterEntry.countValue).toInt() }

                        totalCount.set(count)

                        if (counter.cycleLength > 0) progress.set(count / counter.cycleLength.toInt())

                        else this@CounterDetailRepository.progress.set(0)
                    } else {

                        this@CounterDetailRepository.totalCount.set(0)

                        this@CounterDetailRepository.progress.set(0)
                    }
                }
            }
        }
    }
}
