/*
 * Applies a deferred task to the category screen. Only DATA_LOAD does anything: it swaps the
 * adapter's view models and refreshes the list.
 */
package app.ui.category

import app.binding.BindingAware
import com.lanvevan.counter.common.category.CategoryFragment

class CategoryTaskRunnable(private var kind: Int, private var target: Any?, private var data: Any?) : Runnable {
    override fun run() {
        when (kind) {
            DATA_LOAD -> {
                (target as CategoryFragment).apply {
                    (data as List<BindingAware>).let {
                        val adapter = this.adapter
                        adapter.viewModels = it
                        adapter.notifyDataSetChanged()
                    }
                }
            }
            else -> {
            }
        }
    }

    companion object {
        private const val DATA_LOAD = 0
    }
}
