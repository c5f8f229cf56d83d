package adapters

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.counter.model.ActionItemViewTypes
import app.counter.model.CategoryViewTypes
import app.counter.model.CounterViewTypes
import app.history.HistoryUiState
import app.ui.actions.ActionAdapter

/**
 * Binding adapters that put a list's BindingAdapter on its RecyclerView.
 */
object CounterBindingAdapters {

    /** The counter form's action chips, in one horizontal row. A null state leaves the list as it is. */
    @JvmStatic
    fun bindActions(recyclerView: RecyclerView, actions: ActionAdapter?) {
        if (recyclerView.layoutManager == null) {
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.HORIZONTAL, false)
        }
        if (actions != null) {
            recyclerView.adapter = actions
        }
    }

    /** A counter row's action buttons, in one horizontal row. */
    @JvmStatic
    fun setActionItems(recyclerView: RecyclerView, actions: ActionItemViewTypes?) {
        if (recyclerView.layoutManager == null) {
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.HORIZONTAL, false)
        }
        if (actions != null) {
            recyclerView.adapter = actions
        }
    }

    /** The home screen's category chips, in one horizontal row. */
    @JvmStatic
    fun setCategoryItems(recyclerView: RecyclerView, categories: CategoryViewTypes?) {
        if (recyclerView.layoutManager == null) {
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.HORIZONTAL, false)
        }
        if (categories != null) {
            recyclerView.adapter = categories
        }
    }

    /** The home screen's counter rows, one under another. */
    @JvmStatic
    fun setCounterItems(recyclerView: RecyclerView, counters: CounterViewTypes?) {
        if (recyclerView.layoutManager == null) {
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        }
        if (counters != null) {
            recyclerView.adapter = counters
        }
    }

    /** The history screen's rows, one under another. */
    @JvmStatic
    fun setUiState(recyclerView: RecyclerView, uiState: HistoryUiState?) {
        if (recyclerView.layoutManager == null) {
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        }
        if (uiState != null) {
            recyclerView.adapter = uiState
        }
    }
}
