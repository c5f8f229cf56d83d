/*
 * Loads the company marked current with value 2 on the executor when constructed, and publishes it
 * and its name through observable fields. If there is none, the name shows the select_expense_book
 * string and currentCompany stays empty. Both values arrive asynchronously, so observers see them
 * only after the task completes.
 */
package app.company.select

import android.app.Activity
import androidx.databinding.ObservableField
import app.core.AppExecutors
import com.lanvevan.counter.R
import com.lanvevan.counter.room.AppRoomDatabase
import com.lanvevan.counter.room.entity.Company

class SelectCompanyRepository(mActivity: Activity) {
    val activity: Activity
    val currentCompany = ObservableField<Company>()
    val currentCompanyName = ObservableField<String>()

    inner class LoadCurrentCompanyTask : Runnable {
        override fun run() {
            val company = AppRoomDatabase.getInstance(activity)
                .companyDao().getCurrentCompany(2)
            if (company != null) {
                currentCompany.set(company)
                currentCompanyName.set(company.companyName)
            } else {
                currentCompanyName.set(activity.resources.getString(R.string.select_expense_book))
            }
        }
    }

    init {
        this.activity = mActivity
        val currentCompanyTask = LoadCurrentCompanyTask()
        AppExecutors.executor.submit(currentCompanyTask)
    }
}
