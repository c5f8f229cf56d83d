/*
 * Pushes a changed date range into the view model, refreshes its label, then forwards the range to
 * the view model's callback.
 */
package app.history

import app.daterange.DateRange
import app.daterange.DateRangeCallback

class DateRangeListener(val viewModel: DateRangeViewModel) : DateRangeCallback {
    override fun onDateRangeChanged(dateRange : DateRange) {
        viewModel.dateRange = dateRange
        viewModel.updateDateText()
        viewModel.callback.onDateRangeChanged(dateRange)
    }
}
