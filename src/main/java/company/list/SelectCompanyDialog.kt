/*
 * Each show call inflates a fresh binding and BottomSheetDialog, styles the sheet's background,
 * binds a new CompanyListView holding the dialog and its RecyclerView as the layout's item, and
 * then shows the sheet.
 */
package company.list

import android.app.Activity
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import app.binding2.SelectCompanyDialogBaseBinding
import app.counter.menu.BottomSheetStyles
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lanvevan.counter.R

/**
 * Builds and shows the select-company bottom sheet; CompanyListView loads the companies into it.
 */
class SelectCompanyDialog(val activity: Activity) {
    fun show() {
        // Inflated with a null parent and attachToParent false, because binding.root becomes the
        // sheet's content view afterwards.
        val binding = DataBindingUtil.inflate<SelectCompanyDialogBaseBinding>(
            LayoutInflater.from(activity),
            R.layout.select_company_dialog,
            null,
            false
        )
        val dialog = BottomSheetDialog(activity)
        dialog.setContentView(binding.root)
        BottomSheetStyles.applyBackground(activity, dialog)
        binding.setItem(CompanyListView(activity, dialog, binding.recyclerView))
        dialog.show()
    }
}
