package app.counter.model

/**
 * Kind 0 expects an ArrayList of CategoryItemViewModel, otherwise the cast throws; other kinds do
 * nothing.
 */
internal class ListUpdateTask(private val kind: Int, private val target: CounterFragmentViewModel, private val payload: Any?): Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val itemList = payload as ArrayList<CategoryItemViewModel>
                val adapter = target.listViewModel.categoryListState.get()

                // When get() returns null the update is dropped.
                if (adapter != null) {
                    adapter.viewModels = itemList
                    adapter.notifyDataSetChanged()
                }

                return
            }
        }
    }
}
