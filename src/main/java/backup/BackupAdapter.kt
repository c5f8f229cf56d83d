package backup

import app.binding.BindingAdapter
import app.binding.BindingAware
import com.lanvevan.counter.R

/** The rows of the backup lists: each BackupFileViewModel is shown with backup_item_layout. */
class BackupAdapter(items: List<BindingAware>) : BindingAdapter(items) {

    override fun getViewTypes(): HashMap<Class<*>, Int> =
        hashMapOf(BackupFileViewModel::class.java to R.layout.backup_item_layout)

    fun updateList(items: List<Any>) {
        viewModels = items.map { it as BindingAware }
    }
}
