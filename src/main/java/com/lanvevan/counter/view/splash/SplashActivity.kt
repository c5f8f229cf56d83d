/*
 * Shows a splash layout and, after a short delay, decides where to go next. If the database holds
 * no companies, it first inserts a default company on a background executor and then opens
 * MainActivity; otherwise it opens MainActivity straight away. Both paths clear the task, so
 * MainActivity becomes the root and back cannot return to the splash.
 */
package com.lanvevan.counter.view.splash

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.lanvevan.counter.R
import com.lanvevan.counter.room.AppRoomDatabase
import com.lanvevan.counter.room.entity.Company
import com.lanvevan.counter.view.main.MainActivity
import app.core.AppExecutors
import app.ui.BaseActivity
import app.counter.menu.AppUtils

class SplashActivity : BaseActivity(){

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun prepareResult() {
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<ViewDataBinding>(this, R.layout.activity_splash)
        val navigateRunnable = NavigateRunnable()
        val handler = Handler(Looper.getMainLooper())
        // Posting to the main looper makes NavigateRunnable run on the main thread about 300 ms
        // after onCreate.
        handler.postDelayed(navigateRunnable, 300)
    }

    inner class NavigateRunnable : Runnable {

        override fun run() {
            val appRoomDatabase: AppRoomDatabase? = AppRoomDatabase.getInstance(this@SplashActivity)
            val companyCount = appRoomDatabase!!.companyDao().companyCount
            if (companyCount == 0) {
                // First launch: create the default company before opening the main screen
                val insertCompanyRunnable = InsertCompanyRunnable()
                AppExecutors.executor.submit(insertCompanyRunnable)
            } else {
                val intent = Intent(this@SplashActivity, MainActivity::class.java)
                intent.flags =
                    Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
            }
            // This runs on both branches. On the empty-database branch the splash finishes while
            // the insert may still be running, and MainActivity is started later from the executor
            // thread.
            finish()
        }

        inner class InsertCompanyRunnable : Runnable {

            override fun run() {
                val company = Company()
                company.companyLogo = ""
                company.setCurrentDateTime(AppUtils.currentDateTime())
                company.companyName = "myCounter"
                company.ownerName = ""
                company.mobileNumber = ""
                company.fullAddress = ""
                company.ownerSignature = ""
                // AppDestroyWorker passes this same value, 2, to getCurrentCompany when it looks
                // up the company to update.
                company.currentCompany = 2
                company.colorOne="#448aff"
                company.colorType=6
                val appRoomDatabase: AppRoomDatabase? = AppRoomDatabase.getInstance(this@SplashActivity)
                // The insert comes before MainActivity starts, so the main screen opens with a
                // company already present.
                appRoomDatabase!!.companyDao().insert(company)
                val intent = Intent(this@SplashActivity, MainActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                this@SplashActivity.startActivity(intent)
            }

        }

    }

}
