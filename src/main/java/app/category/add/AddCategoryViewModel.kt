/*
 * Backs the add/edit category form with observable fields that the layout binds to, and fills a
 * horizontal RecyclerView with colour items. Construction shows the default colours and queues
 * LoadCategoryTask on the disk executor. In edit mode that task reads the category of the current
 * company and shows its colour selection; in add mode it creates a blank Category. Colour taps
 * come back through onColorSelected, which rebuilds the list. SaveCategoryTask and
 * CategoryDeleteAction both read `category`, so they depend on the load task having set it first.
 */
package app.category.add

import android.app.Activity
import android.app.ProgressDialog
import android.text.TextUtils
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.AppExecutors
import app.counter.menu.AppUtils
import app.ui.category.CategoryAdapter
import app.ui.category.CategoryListListener
import app.ui.category.ColorItem
import com.lanvevan.counter.R
import com.lanvevan.counter.room.AppRoomDatabase
import com.lanvevan.counter.room.entity.Category
import com.lanvevan.counter.room.entity.Company
import com.google.android.material.bottomsheet.BottomSheetDialog
import item.SelectionItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ui.colors.ColorUtils

class AddCategoryViewModel(
    val activity: Activity,
    recyclerView: RecyclerView, editing: Boolean, val categoryId: Int, dialog: BottomSheetDialog
) : CategoryListListener {
    val categoryName: ObservableField<String?> = ObservableField<String?>("")
    /**
     * An empty string means there is no error; the callback in init clears it again.
     */
    val categoryError: ObservableField<String?> = ObservableField<String?>("")

    val note: ObservableField<String?> = ObservableField<String?>("")
    val title: ObservableField<String?> = ObservableField<String?>("")
    /**
     * Set only by LoadCategoryTask, and in edit mode only when a current company is found; reading
     * it before then throws UninitializedPropertyAccessException.
     */
    lateinit var category: Category
    val dialog: BottomSheetDialog
    /**
     * Read by both tasks: it picks the title and load path, and whether saving updates or inserts.
     */
    val isEditMode: ObservableBoolean = ObservableBoolean(false)
    val adapter: CategoryAdapter

    init {
        this.dialog = dialog
        isEditMode.set(editing)
        // Horizontal, so the colours scroll in a single row.
        val manager: RecyclerView.LayoutManager? =
            LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.setLayoutManager(manager)
        adapter = CategoryAdapter(ArrayList<SelectionItem>())
        recyclerView.setAdapter(adapter)
        // Passing `this` makes each colour item report taps back to onColorSelected.
        adapter.viewModels = ColorUtils.defaultColors(this)
        adapter.notifyDataSetChanged()
        // Runs off the main thread because it queries Room synchronously.
        AppExecutors.diskIO.submit(LoadCategoryTask())
        // Clear the error message once a name has been entered
        categoryName.addOnPropertyChangedCallback(object :
            Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                // Only a non-empty name clears the error; clearing the field leaves any shown
                // error as it is.
                if (sender == categoryName && !TextUtils.isEmpty(categoryName.get())) {
                    categoryError.set("")
                }
            }
        })
    }

    /**
     * Replaces the whole list with the one ColorUtils builds for the chosen type, so the full data
     * set is refreshed.
     */
    override fun onColorSelected(colorType: Int) {
        val colorItems: MutableList<SelectionItem> = ColorUtils.selectedColors(
            colorType,
            this
        )
        adapter.viewModels = colorItems
        adapter.notifyDataSetChanged()
    }

    inner class LoadCategoryTask : Runnable {
        override fun run() {
            if (isEditMode.get()) {
                title.set(activity.getResources().getString(R.string.update_group))
                val company: Company? =
                    AppRoomDatabase.getInstance(activity).companyDao().getCurrentCompany(2)
                // If no current company is found, the form keeps its defaults and `category` stays
                // unset.
                if (company != null) {
                    category = AppRoomDatabase.getInstance(activity).categoryDao()
                        .getCategory(company.companyId, categoryId)
                    categoryName.set(category.category)
                    note.set(category.note)
                    val colorItems: MutableList<SelectionItem> =
                        ColorUtils.selectedColors(category.colorType, this@AddCategoryViewModel)
                    // The adapter is changed only on the UI thread; this task runs on the disk
                    // executor.
                    activity.runOnUiThread {
                        adapter.viewModels = colorItems
                        adapter.notifyDataSetChanged()
                    }
                }
            } else {
                // A fresh entity, which SaveCategoryTask later fills and inserts.
                category = Category()
                title.set(activity.getResources().getString(R.string.add_group))
            }
        }
    }
    /**
     * Reads Room directly, so it must run off the main thread. The progress dialog must be
     * non-null whenever a company is found, because it is dismissed with !!.
     */
    inner class SaveCategoryTask(progressDialog: ProgressDialog?) : Runnable {
        val progressDialog: ProgressDialog?

        init {
            this.progressDialog = progressDialog
        }

        override fun run() {
            val company: Company? =
                AppRoomDatabase.getInstance(activity).companyDao().getCurrentCompany(2)
            // With no current company nothing is saved and neither dialog is dismissed.
            if (company != null) {
                category.setCompanyId(company.companyId)
                // These fields get fixed values on every save, so in edit mode they overwrite what
                // was loaded.
                category.setCategoryType(-1)
                category.setCategory(categoryName.get())

                category.setNote(note.get())
                category.setIsEditable(1)
                category.setFavorite(2)
                category.setInTrash(2)
                category.setIsDefault(2)
                category.setCurrentDateTime(AppUtils.currentDateTime())
                // Take the colour from the first selected colour item
                for (item in adapter.viewModels) {
                    // If no item is selected, the colour fields keep their previous values. A
                    // selected item must have a non-null colorType.
                    if (item is ColorItem && item.selected.get()) {
                        category.setColorOne(item.colorValue.get())
                        category.setColorType(item.colorType.get()!!)
                        break
                    }
                }
                // The write runs in its own IO coroutine; isEditMode picks update for a loaded
                // category and insert for a new one. The dismiss calls below do not wait for it.
                CoroutineScope(Dispatchers.IO).launch {
                    if (isEditMode.get()) {
                        AppRoomDatabase.getInstance(activity).categoryDao().update(category)
                    } else {
                        AppRoomDatabase.getInstance(activity).categoryDao().insert(category)
                    }
                }
                this.progressDialog!!.dismiss()
                dialog.dismiss()
            }
        }
    }
}
