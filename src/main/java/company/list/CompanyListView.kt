/*
 * Shows every stored company in a RecyclerView: construction installs an empty adapter and starts
 * LoadCompaniesTask on the shared executor. The task reads the companies, sorts them with
 * CompanyCurrentComparator and wraps each in a CompanyItem. It then hands the finished list to
 * UpdateListRunnable on the UI thread, so the adapter's list is only replaced there. loading is
 * true while the task works.
 */
package company.list

import android.app.Activity
import androidx.databinding.ObservableBoolean
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.BindingAware
import app.core.AppExecutors
import app.company.add.PlaceholderItem
import com.lanvevan.counter.room.AppRoomDatabase
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.util.Collections

class CompanyListView(activity: Activity,
                      bottomSheet: BottomSheetDialog,
                      recyclerView: RecyclerView) {

    val activity: Activity = activity

    val bottomSheet: BottomSheetDialog = bottomSheet

    val recyclerView: RecyclerView = recyclerView

    val loading = ObservableBoolean(true)

    val adapter: CompanyListAdapter = CompanyListAdapter(ArrayList())

    init {
        this.recyclerView.layoutManager = LinearLayoutManager(activity)
        this.recyclerView.adapter = adapter
        AppExecutors.executor.submit(LoadCompaniesTask())
    }

    inner class LoadCompaniesTask : Runnable {
        override fun run() {

            loading.set(true)

            // load all the companies
            val companies = AppRoomDatabase.getInstance(activity).companyDao()
                .getList()

            // create view model
            val viewModels = ArrayList<BindingAware>()
            // A null or empty result skips sorting, and the placeholder below then becomes the
            // only row.
            if (companies != null && companies.size > 0) {
                Collections.sort(companies, CompanyCurrentComparator())
                for (i in companies.indices) {
                    // Each CompanyItem decodes its logo as it is built, so that work happens here
                    // on the executor thread.
                    viewModels.add(CompanyItem(activity, companies[i]))
                }
            }

            // stop loading
            loading.set(false)

            // add place holder
            if (viewModels.size == 0) {
                viewModels.add(PlaceholderItem())
            }

            // update adapter on UI thread
            activity.runOnUiThread(UpdateListRunnable(this@CompanyListView, viewModels))
        }
    }
}
