package app.history

import app.binding.BindingAdapter
import app.binding.BindingAware
import com.lanvevan.counter.R

/**
 * Rows of the history screen: the date-range card, the summary card, the header and one row per
 * entry.
 */
class HistoryUiState(uiList: List<BindingAware>) : BindingAdapter(uiList) {

    private val viewTypes: HashMap<Class<*>, Int> = hashMapOf(
        DateRangeViewModel::class.java to R.layout.history_date_range_item,
        CounterSummaryViewModel::class.java to R.layout.history_total_item,
        ItemState::class.java to R.layout.history_header_item,
        EntryViewModel::class.java to R.layout.history_item
    )

    override fun getViewTypes(): HashMap<Class<*>, Int> = viewTypes
}
