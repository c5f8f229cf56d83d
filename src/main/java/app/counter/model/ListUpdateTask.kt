package app.counter.model

/**
 * Kind 0 expects a CounterFragmentViewModel target and an ArrayList of CategoryItemViewModel,
 * otherwise the casts throw; other kinds do nothing.
 */
internal class ListUpdateTask(private val kind: Int, private val target: Any?, private val payload: Any?): Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val vm = target as CounterFragmentViewModel
                @Suppress("UNCHECKED_CAST")
                val itemList = payload as ArrayList<CategoryItemViewModel>
                val adapter = vm.listViewModel.categoryListState.get()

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
