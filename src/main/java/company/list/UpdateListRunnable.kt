/*
 * Swaps the adapter's list for the new one, redraws every row and scrolls to the top;
 * CompanyListView posts it to the UI thread.
 */
package company.list

import app.binding.BindingAware

class UpdateListRunnable(private val view: CompanyListView,
                         private val viewModels: ArrayList<BindingAware>) : Runnable {
    override fun run() {
        view.adapter.viewModels = viewModels
        view.adapter.notifyDataSetChanged()
        // scroll back to the first item
        if (view.recyclerView.layoutManager != null) {
            view.recyclerView.layoutManager!!.scrollToPosition(0)
        }
    }
}
