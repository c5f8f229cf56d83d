/*
 * Provides the drawer's company header as two observable strings. The constructor submits a task
 * that fills them from the current company record, and fixed fallback text is used when the record
 * or a field is missing.
 */
package app.drawer

import android.app.Activity
import android.text.TextUtils
import androidx.databinding.ObservableField
import app.binding.BindingAware
import app.core.AppExecutors
import com.lanvevan.counter.room.AppRoomDatabase

class CompanyHeader(
    val activity: Activity,
    val drawerCallback: DrawerCallback
) :
    BindingAware {
    val companyName = ObservableField<String>()
    val ownerName = ObservableField<String>()


    /**
     * Each field falls back on its own, so a record with an empty or null company name but a real
     * owner name shows the default company name next to the real owner.
     */
    inner class LoadCompanyTask : Runnable {

        override fun run() {

            val instance = AppRoomDatabase.getInstance(activity)
            val company = instance.companyDao().getCurrentCompany(2)

            if (company != null) {
                val name = company.companyName
                if (!TextUtils.isEmpty(name)) {
                    companyName.set(name)
                } else {
                    companyName.set("myCounter")
                }
                val ownerName = company.ownerName
                if (!TextUtils.isEmpty(ownerName)) {
                    this@CompanyHeader.ownerName.set(ownerName)
                } else {
                    this@CompanyHeader.ownerName.set("Daily Count")
                }
            } else {
                companyName.set("myCounter")
                ownerName.set("Daily Count")
            }


        }
    }

    init {
        // Building the header starts the load, so both fields hold no value until the task has run
        // on AppExecutors.executor.
        val task: Runnable = LoadCompanyTask()
        AppExecutors.executor.submit(task)
    }
}
