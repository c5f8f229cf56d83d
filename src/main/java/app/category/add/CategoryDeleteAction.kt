/*
 * Deletes the view model's current category on confirmation, then closes its bottom sheet.
 * Cancelling does nothing.
 */
package app.category.add

import callback.CancelableCallback
import com.lanvevan.counter.room.AppRoomDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CategoryDeleteAction(val viewModel: AddCategoryViewModel) : CancelableCallback {
    override fun onConfirm() {
        CoroutineScope(Dispatchers.IO).launch {
            // Requires `category` to have been loaded by the view model first.
            AppRoomDatabase.getInstance(viewModel.activity).categoryDao()
                .delete(viewModel.category)

            viewModel.dialog.dismiss()
        }
    }

    override fun cancel() {
    }
}
