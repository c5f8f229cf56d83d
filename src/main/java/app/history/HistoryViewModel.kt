/*
 * Backs the history screen for one counter with observable fields for the counter, its entries,
 * the loading/empty state and the list of cards the screen binds to. Loading runs as
 * LoadEntriesTask on the shared executor: first from init for the current month, then again each
 * time a new range arrives through onDateRangeChanged. Each load rebuilds the whole card list
 * (date range card, summary card, a header item and one card per entry) and publishes it in a
 * single uiState set. DeleteEntriesTask is a separate runnable that removes a counter's entries
 * for the current company.
 */
package app.history

import android.app.Activity
import androidx.databinding.ObservableField
import androidx.fragment.app.FragmentActivity
import app.binding.BindingAware
import app.core.AppExecutors
import app.counter.menu.AppUtils
import app.daterange.DateRange
import app.daterange.DateRangeCallback
import app.state.ItemViewModel
import app.date.firstDayOfMonth
import app.date.lastDayOfMonth
import com.lanvevan.counter.R
import com.lanvevan.counter.room.AppRoomDatabase
import com.lanvevan.counter.room.entity.Counter
import com.lanvevan.counter.room.entity.CounterEntry
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Also serves as the DateRangeCallback that every date range card reports back to, so range
 * changes on screen drive new loads.
 */
class HistoryViewModel(activity : FragmentActivity,val args: HistoryFragmentArgs) : DateRangeCallback {

    val activity : Activity = activity
    val counter : ObservableField<Counter> = ObservableField()
    val uiState : ObservableField<HistoryUiState> = ObservableField()
    val loading = ItemViewModel(true)
    val entries : ObservableField<List<CounterEntry>> = ObservableField()
    /**
     * LoadEntriesTask reads this field while it runs rather than capturing it at submit time, so a
     * change made after submission is what the task sees.
     */
    private var dateRange : DateRange = DateRange()

    init {
        val calendar = Calendar.getInstance()
        val currentYear = calendar[Calendar.YEAR]
        val currentMonth = calendar[Calendar.MONTH]

        // initial date range
        dateRange.type = 1
        // Type 1 with the current month's first and last days, which matches the month-and-year
        // label DateRangeViewModel shows for that type.
        dateRange.startDate = currentYear.firstDayOfMonth(currentMonth)
        dateRange.endDate = currentYear.lastDayOfMonth(currentMonth)

        // fetch data
        AppExecutors.executor.submit(LoadEntriesTask())

        // setting loading state
        loading.iconRes.set(R.drawable.ic_add_box)
        loading.title.set("No counter entries")
        loading.subtitle.set("")
    }

    /**
     * The new range is stored before the task is submitted because the task reads the field rather
     * than taking a parameter.
     */
    override fun onDateRangeChanged(dateRange: DateRange) {
        // fetch data
        this.dateRange = dateRange
        AppExecutors.executor.submit(LoadEntriesTask())
    }

    inner class DeleteEntriesTask(private val counter: Counter) : Runnable {
        override fun run() {
            // Nothing is deleted when there is no current company. Deletion is limited to that
            // company and this counter.
            val currentCompany=
                AppRoomDatabase.getInstance(activity).companyDao().getCurrentCompany(2)
            if(currentCompany != null) {
                AppRoomDatabase.getInstance(activity).counterEntryDao()
                    .deleteAll(currentCompany.companyId, counter.counterId)
            }
        }
    }

    inner class LoadEntriesTask : Runnable {
        override fun run() {
            // Runs on the executor off the main thread, so it does the database reads directly and
            // publishes results only by setting observable fields.
            val counter = AppRoomDatabase
                .getInstance(activity)
                .counterDao()
                .getCounter(args.counterId)
            this@HistoryViewModel.counter.set(counter)

            val uiList = ArrayList<BindingAware>()

            // date range changer view model
            val dateRangeViewModel = DateRangeViewModel(activity, dateRange, this@HistoryViewModel)
            uiList.add(dateRangeViewModel)

            // fetch list
            val currentCompany= AppRoomDatabase
                .getInstance(activity)
                .companyDao()
                .getCurrentCompany(2)

            // Without a current company, only the date range card is published, and entries and
            // the empty flag keep their previous values.
            if(currentCompany != null) {
                val list =
                    if(dateRange.type != 5)
                        AppRoomDatabase.getInstance(activity).counterEntryDao()
                            .getList(
                                currentCompany.companyId, args.counterId,
                                dateRange.startDate,
                                dateRange.endDate
                            )
                    else
                        AppRoomDatabase.getInstance(activity).counterEntryDao()
                            .getList(
                                args.counterId,
                                currentCompany.companyId
                            )

                // adding summary card
                uiList.add(
                    CounterSummaryViewModel(
                        activity,
                        counter, list
                    )
                )

                // for date range all
                if(dateRange.type == 5)
                {
                    // Collects distinct entry dates in first-seen order, then sorts them newest
                    // first. The last element is therefore the oldest, and the label reads oldest
                    // - newest. A single distinct date is shown once. Dates that fail to parse
                    // compare as equal and keep their relative places.
                    val dateStrings = ArrayList<String>()
                    for(i in list) {
                        if(!dateStrings.contains(i.date))
                            dateStrings.add(i.date)
                    }
                    if(dateStrings.size > 0) {
                        val dateFormat =
                            SimpleDateFormat("dd MMMM yyyy", Locale.US)
                        dateStrings.sortWith(DateStringComparator(dateFormat));
                        dateRangeViewModel.dateText.set(
                            if(dateStrings.size == 1) AppUtils.shortenDate(dateStrings[0])
                            else AppUtils.shortenDate(dateStrings[dateStrings.size - 1]) + " - " +
                                    AppUtils.shortenDate(dateStrings[0])
                        )
                    }
                }
                // Set even when the list is empty, so entries from an earlier range do not linger.
                entries.set(list)

                // counter Entries
                if(list.isNotEmpty()) {
                    // isEmpty drives the loading placeholder whose icon and texts were configured
                    // in init.
                    loading.isEmpty.set(false)
                    // The display order comes from CounterEntryComparator, while entries keeps the
                    // order the DAO returned.
                    val sortedList = list.sortedWith(CounterEntryComparator())
                    // ItemState sits between the summary card and the entry cards.
                    uiList.add(ItemState())
                    for(item in sortedList) {
                        uiList.add(EntryViewModel(activity, counter, item))
                    }
                } else
                    loading.isEmpty.set(true)
            }

            // The whole list is replaced in one set, so bound views see one update per load.
            uiState.set(HistoryUiState(uiList))
        }
    }

}
