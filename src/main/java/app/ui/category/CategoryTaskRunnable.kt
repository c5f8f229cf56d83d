package app.ui.category

import app.binding.BindingAware
import com.lanvevan.counter.common.category.CategoryFragment
import f4.s_2
import h6.h_2
import r5.b_2

/**
 * kind decides how target and data are cast, and a mismatched pair throws ClassCastException.
 */
class CategoryTaskRunnable(private var kind: Int, private var target: Any?, private var data: Any?) : Runnable {
    override fun run() {
        when (kind) {
            // Replaces the fragment adapter's items and then redraws the whole list.
            DATA_LOAD -> {
                (target as CategoryFragment).apply {
                    (data as List<BindingAware>).let {
                        val adapter = this.adapter
                        adapter.setItems(it)
                        adapter.notifyDataSetChanged()
                    }
                }
            }
            KIND_ATTACHMENT -> {
                (target as s_2).apply {
                    (data as b_2).let { data2 ->
                        synchronized(this) {
                            // Holds the lock on target so that the null check and the add happen
                            // as one step.
                            if (b == null) {
                                a.add(data2)
                            } else {
                                b.add(data2.get())
                            }
                        }
                    }
                }
            }
            else -> {
                (target as h_2).apply {
                    (data as j6.h_2).let { data2 ->
                        b(data2)?.let {
                            // Only non-null results of b are added.
                            b.add(it)
                        }
                    }
                }
            }
        }
    }

    companion object {
        private const val DATA_LOAD = 0
        private const val KIND_ATTACHMENT = 1
    }
}
