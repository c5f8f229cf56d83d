/*
 * Backs the edit-company screen: the constructor shows default colors, then LoadCompanyTask reads
 * the company marked current with value 2 on the executor and fills the observable fields and the
 * color selection. UpdateCompanyTask writes the edited fields and chosen color back through Room.
 * DeleteCompanyTask removes the company together with its counters and entries, then picks another
 * current company. Both write tasks clear the task stack, opening MainActivity after saving and
 * SplashActivity after deleting.
 */
package app.company.edit

import android.app.Activity
import android.content.Intent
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
import com.lanvevan.counter.view.splash.SplashActivity

class CompanyEditModel(activity: FragmentActivity, colorRecyclerView: RecyclerView)
    : CategoryListListener {

    val activity: Activity = activity

    /**
     * Holds the loaded entity; it stays null until LoadCompanyTask finds a current company, and
     * UpdateCompanyTask does nothing while it is null.
     */
    @JvmField val company = ObservableField<Company?>()
    /**
     * These start as empty strings so bound views show blank text before the load completes.
     */
    @JvmField val ownerName = ObservableField("")
    @JvmField val mobileNumber = ObservableField("")

    @JvmField val companyName = ObservableField<String>()
    @JvmField val companyNameError = ObservableField<String>()
    val colorAdapter = CategoryAdapter(mutableListOf())

    inner class UpdateCompanyTask : Runnable {
        override fun run() {
            // This local val shadows the observable field, so the update edits the loaded entity
            // instance in place.
            val company = company.get()
            if (company != null) {
                // Every update clears the logo.
                company.companyLogo = ""

                company.currentDateTime = AppUtils.currentDateTime()
                company.companyName = companyName.get()!!.trim()
                company.ownerName = ownerName.get()
                company.mobileNumber = mobileNumber.get()

                val companyCount = AppRoomDatabase.getInstance(activity)
                    .companyDao().companyCount
                // Same rule as adding: with an empty table the company is marked current with
                // value 2.
                if (companyCount == 0) {
                    company.currentCompany = 2
                }

                // The first selected ColorItem wins; with no selection the stored color fields
                // stay unchanged.
                for (color in colorAdapter.viewModels) {
                    if (color is ColorItem) {
                        if (color.selected.get()) {
                            company.colorOne = color.colorValue.get()
                            company.colorType = color.colorType.get()!!
                            break
                        }
                    }
                }

                AppRoomDatabase.getInstance(activity).companyDao().update(company)

                val intent = Intent(activity, MainActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                activity.startActivity(intent)
            }
        }
    }

    inner class LoadCompanyTask : Runnable {
        override fun run() {
            // Looks up the company whose current marker is 2; if there is none, the form keeps its
            // empty fields and default colors.
            val currentCompany = AppRoomDatabase.getInstance(activity)
                .companyDao().getCurrentCompany(2)
            if (currentCompany != null) {
                // The observable fields are set directly from the worker thread, while the adapter
                // change below is posted to the UI thread because RecyclerView adapters must be
                // changed on the main thread.
                company.set(currentCompany)
                companyName.set(currentCompany.companyName)
                ownerName.set(currentCompany.ownerName)
                mobileNumber.set(currentCompany.mobileNumber)

                // The stored colorType goes in where onColorSelected passes an adapter position,
                // so the type also serves as the swatch index.
                val colors = ColorUtils.selectedColors(currentCompany.colorType,
                    this@CompanyEditModel)
                activity.runOnUiThread {
                    colorAdapter.viewModels = colors
                    colorAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Deletes the child rows before the company row: counters and counter entries by companyId
     * first, then the company itself.
     */
    inner class DeleteCompanyTask(val mCompany: Company) :
        Runnable {
        override fun run() {
            AppRoomDatabase.getInstance(activity).counterDao()
                .deleteAll(mCompany.companyId)
            AppRoomDatabase.getInstance(activity).counterEntryDao()
                .deleteAll(mCompany.companyId)
            AppRoomDatabase.getInstance(activity).companyDao().delete(mCompany)

            // If the deleted company was the current one, no row has marker 2 and the first
            // remaining row, if there is one, is promoted. For example, deleting the current
            // company out of three leaves two, and the firstRow of those becomes current.
            val currentCompany = AppRoomDatabase.getInstance(activity)
                .companyDao().getCurrentCompany(2)
            if (currentCompany == null && AppRoomDatabase.getInstance(activity)
                    .companyDao().companyCount > 0) {
                val company = AppRoomDatabase.getInstance(activity)
                    .companyDao().firstRow
                if (company != null) {
                    AppRoomDatabase.getInstance(activity).companyDao().updateCurrentCompany(
                        company.companyId, 2)
                }
            }
            // Restarts from SplashActivity with a cleared task, even when no companies remain.
            val intent = Intent(activity, SplashActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            activity.startActivity(intent)
        }
    }

    /**
     * Called by the adapter when a swatch is tapped; ColorUtils rebuilds the list with that
     * position selected.
     */
    override fun onColorSelected(position: Int) {
        // Get Updated Adapter Colors
        val colors = ColorUtils.selectedColors(position, this)
        colorAdapter.viewModels = colors
        colorAdapter.notifyDataSetChanged()
    }

    init {
        // Set Horizontal Layout Manager for Recycler View
        colorRecyclerView.layoutManager = LinearLayoutManager(activity,
            LinearLayoutManager.HORIZONTAL, false)

        // Set Adapter for Recycler View
        colorRecyclerView.adapter = colorAdapter

        // Get List of Colors and Plot in UI
        val colors = ColorUtils.defaultColors(this)
        // Defaults appear at once; LoadCompanyTask replaces them after the company is read.
        colorAdapter.viewModels = colors
        colorAdapter.notifyDataSetChanged()

        // Read Company
        val loadTask = LoadCompanyTask()
        // Submitted after the adapter is attached, so the posted color update lands on an adapter
        // already shown in the RecyclerView.
        AppExecutors.executor.submit(loadTask)

        // To Remove Error message dynamically
        companyName.addOnPropertyChangedCallback(CompanyEditNameWatcher(this))
    }
}
