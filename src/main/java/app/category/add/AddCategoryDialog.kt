/*
 * Builds and shows the bottom sheet for adding a category or editing an existing one. show()
 * inflates the data-bound form and puts it in a BottomSheetDialog. It then starts the button
 * icon's animation, styles the sheet, and passes the form's RecyclerView and the dialog to
 * AddCategoryViewModel before binding the form and showing the sheet.
 */
package app.category.add

import android.app.Activity
import android.graphics.drawable.AnimatedVectorDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import app.binding2.FormListBinding
import app.counter.menu.BottomSheetStyles
import com.lanvevan.counter.R
import com.google.android.material.bottomsheet.BottomSheetDialog

class AddCategoryDialog(
    val activity: Activity,
    val editing: Boolean,
    val categoryId: Int
) {
    fun show() {
        // Passes no parent and does not attach, because setContentView below attaches the root to
        // the sheet.
        val formListBinding = DataBindingUtil.inflate<FormListBinding>(
            LayoutInflater.from(activity),
            R.layout.add_category_dialog,
            null,
            false
        )

        val dialog = BottomSheetDialog(activity)
        dialog.setContentView(formListBinding.root)
        val icon: Drawable = formListBinding.button.icon
        // Start the button's animated icon, whichever drawable implementation it uses
        if (icon is AnimatedVectorDrawableCompat) {
            icon.start()
        } else if (icon is AnimatedVectorDrawable) {
            icon.start()
        }
        BottomSheetStyles.applyBackground(activity, dialog)
        // The view model queues its load task as soon as it is built, and keeps the dialog so that
        // saving or deleting can dismiss it.
        val addCategoryViewModel = AddCategoryViewModel(
            activity,
            formListBinding.recyclerView,
            editing,
            categoryId,
            dialog
        )
        formListBinding.refresh()
        formListBinding.viewModel = addCategoryViewModel
        dialog.show()
    }
}
