/*
 * Runs on the UI thread to swap the counter adapter's item list and redraw it. Kind 0 expects an
 * ArrayList of BindingAware, and other kinds do nothing.
 */
package app.counter.model

import app.binding.BindingAware

internal class UiUpdateTask(private val kind: Int, private val target: CounterFragmentViewModel, private val payload: Any): Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val counterItemViewList = payload as ArrayList<BindingAware>
                val adapter = target.listViewModel.counterListState.get()

                // With no adapter in counterListState yet, the list is dropped.
                if (adapter != null) {
                    adapter.viewModels = counterItemViewList
                    adapter.notifyDataSetChanged()
                }

                return
            }
        }
    }
}
