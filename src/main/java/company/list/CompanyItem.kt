/*
 * Wraps one Company as a bindable list item holding the company and its logo, and decodes the logo
 * once when the item is built. SelectCompanyTask makes this item's company the current one in the
 * database and then restarts MainActivity as a new task. It runs its database calls on whatever
 * thread runs it, and it reads the company set during construction.
 */
package company.list

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.text.TextUtils
import androidx.databinding.ObservableField
import app.binding.BindingAware
import com.lanvevan.counter.room.AppRoomDatabase
import com.lanvevan.counter.room.entity.Company
import com.lanvevan.counter.view.main.MainActivity
import java.io.File

class CompanyItem(activity: Activity, company: Company) : BindingAware{

    val activity: Activity = activity

    val company = ObservableField<Company>()

    val logo = ObservableField<Bitmap>()

    init {
        this.company.set(company)
        val logoPath = company.companyLogo
        // The logo is decoded only when companyLogo is non-empty and the path of the parsed URI is
        // an existing file; otherwise logo stays unset.
        val logoExists = !TextUtils.isEmpty(logoPath) &&
                File(Uri.parse(logoPath).path!!).exists()
        if (logoExists) {
            this.logo.set(BitmapFactory.decodeFile(Uri.parse(logoPath).path))
        }
    }

    inner class SelectCompanyTask : Runnable {
        override fun run() {
            val company = company.get()
            if (company != null) {
                val currentCompany = AppRoomDatabase.getInstance(activity).companyDao()
                    .getCurrentCompany(2)
                // Nothing is written and nothing restarts when this company is already the current
                // one.
                if (currentCompany == null || currentCompany.companyId != company.companyId) {
                    selectCompany(company)
                }
            }
        }

        fun selectCompany(company: Company) {
            // unmark the previous current company, then mark this one
            AppRoomDatabase.getInstance(activity).companyDao()
                .removeCurrentCompany(1)
            AppRoomDatabase.getInstance(activity).companyDao()
                .updateCurrentCompany(company.companyId, 2)
            val intent = Intent(activity, MainActivity::class.java)
            // CLEAR_TASK with NEW_TASK drops the existing back stack, so MainActivity starts fresh
            // with the new current company.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            activity.startActivity(intent)
        }

    }
}
