package adapters

import androidx.recyclerview.widget.RecyclerView
import listing.ToolbarEntry

object ToolbarBindingAdapter {
    /** Shows the entry's rows in the list; a null entry leaves the list as it is. */
    @JvmStatic
    fun bindEntry(recyclerView: RecyclerView, entry: ToolbarEntry?) {
        if (entry != null && recyclerView.adapter !== entry) {
            recyclerView.adapter = entry
        }
    }
}
