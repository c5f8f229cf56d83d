/*
 * Builds the label shown on the date range card from a DateRange's type and dates. The label is
 * computed at construction and again whenever DateRangeListener swaps in a new range.
 */
package app.history

import android.app.Activity
import android.content.Context
import androidx.databinding.ObservableField
import app.binding.BindingAware
import app.daterange.DateRange
import app.daterange.DateRangeCallback
import app.date.formatDate
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class DateRangeViewModel(mContext : Activity, mDateRange : DateRange, mCallback : HistoryViewModel) : BindingAware {
    @JvmField val context : Context = mContext
    @JvmField var dateRange : DateRange = mDateRange
    val callback : DateRangeCallback = mCallback
    @JvmField val dateText : ObservableField<String> = ObservableField()

    init {
        updateDateText()
    }

    fun updateDateText() {
        // Types 1 and 2 show only the start date's month and year. Type 5 shows today's date
        // rather than anything from the range. Any other type shows the start and end dates.
        dateText.set(when(dateRange.type) {
            1,
            2 -> {
                formatDate("MMMM yyyy", dateRange.startDate)
            }
            5 -> {
                val calendar = Calendar.getInstance()
                // For type 5, HistoryViewModel later overwrites this text with the span of the
                // loaded entries' dates when there are any.
                SimpleDateFormat("dd MMM yy", Locale.US).format(calendar.time)
            }
            else -> {
                formatDate("dd MMM yy", dateRange.startDate) + " - " + formatDate("dd MMM yy", dateRange.endDate)
            }
        })
    }
}
