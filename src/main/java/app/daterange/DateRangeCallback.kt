package app.daterange

/** Told when the user picks another date range. */
interface DateRangeCallback {
    fun onDateRangeChanged(dateRange: DateRange)
}
