/*
 * Backs the add-company form: it loads existing company names on a background executor, fills a
 * horizontal color picker and clears the name error as the user types. Color taps rebuild the
 * adapter's list through ColorUtils, with this model as the listener. SaveNewCompanyTask runs off
 * the main thread. It copies the trimmed name and the selected color into company, inserts it
 * through Room, then restarts MainActivity as a new task.
 */
package app.company.add

import android.app.Activity
import android.content.Intent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.AppExecutors
import app.counter.menu.AppUtils
import app.ui.category.CategoryAdapter
import app.ui.category.CategoryListListener
import app.ui.category.ColorItem
import app.ui.colors.ColorUtils
import com.lanvevan.counter.room.AppRoomDatabase
import com.lanvevan.counter.room.entity.Company
import com.lanvevan.counter.view.main.MainActivity

class AddCompanyModel(activity: FragmentActivity, colorRecyclerView: RecyclerView)
    : CategoryListListener {

    val activity: Activity = activity
    private val isLoading = ObservableBoolean(false)

    /**
     * Set only when LoadCompanyNamesTask finishes on the executor; because it is lateinit, reading
     * it before then throws.
     */
    lateinit var companyNames: MutableList<String>

    val companyName = ObservableField<String>()
    val companyNameError = ObservableField<String>()
    val colorAdapter = CategoryAdapter(mutableListOf())

    /**
     * Starts as a fresh Company; the save task creates a new one if this has been set to null.
     */
    var company: Company? = Company()

    inner class LoadCompanyNamesTask : Runnable {
        override fun run() {
            companyNames = AppRoomDatabase.getInstance(activity).companyDao().companyNameList
        }
    }

    init {
        val loadTask = LoadCompanyNamesTask()
        // The name query runs on the executor so the constructor does not wait on the database.
        AppExecutors.executor.submit(loadTask)

        // Set Horizontal Layout Manager for Recycler View
        colorRecyclerView.layoutManager = LinearLayoutManager(activity,
            LinearLayoutManager.HORIZONTAL, false)

        // Set Adapter for Recycler View
        colorRecyclerView.adapter = colorAdapter

        // Get List of Colors and Plot in UI
        val colors = ColorUtils.defaultColors(this)
        // Replacing the whole list and calling notifyDataSetChanged redraws every swatch.
        colorAdapter.viewModels = colors
        colorAdapter.notifyDataSetChanged()

        // To Remove Error message dynamically
        companyName.addOnPropertyChangedCallback(AddCompanyNameWatcher(this))
    }

    /**
     * Called by the adapter when a swatch is tapped; ColorUtils rebuilds the list with that
     * position marked as selected.
     */
    override fun onColorSelected(position: Int) {
        // Get Updated Adapter Colors
        val colors = ColorUtils.selectedColors(position, this)
        colorAdapter.viewModels = colors
        colorAdapter.notifyDataSetChanged()
    }

    inner class SaveNewCompanyTask : Runnable {
        override fun run() {
            if (company == null) {
                company = Company()
            }

            company?.currentDateTime = AppUtils.currentDateTime()
            // The !! throws if the name field was never set; trimming stores " Shop " as "Shop".
            company?.companyName = companyName.get()!!.trim()

            val companyCount = AppRoomDatabase.getInstance(activity)
                .companyDao().companyCount
            // When the table is still empty, the first company saved gets currentCompany 2, the
            // value passed to getCurrentCompany elsewhere to find the active company.
            if (companyCount == 0) {
                company?.currentCompany = 2
            }

            // The first ColorItem whose selected flag is true wins and entries of other types are
            // skipped; if none is selected, company keeps its earlier color fields.
            for (color in colorAdapter.viewModels) {
                if (color is ColorItem) {
                    if (color.selected.get()) {
                        company?.colorOne = color.colorValue.get()
                        company?.colorType = color.colorType.get()!!
                        break
                    }
                }
            }

            AppRoomDatabase.getInstance(activity).companyDao().insert(company)

            val intent = Intent(activity, MainActivity::class.java)
            // CLEAR_TASK together with NEW_TASK drops the existing back stack, so Back from
            // MainActivity does not return to this form.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            activity.startActivity(intent)
        }
    }
}
