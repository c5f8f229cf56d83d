/*
 * Queued when the main activity is destroyed. It loads the company returned by
 * getCurrentCompany(2) and runs a CounterSelectedDateUpdate with today's date for each of that
 * company's counters. Each update is a suspend call wrapped in runBlocking, so the counters are
 * processed one at a time on the worker's thread.
 */
package com.lanvevan.counter.worker

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.lanvevan.counter.room.AppRoomDatabase
import com.lanvevan.counter.room.entity.Company
import time.todayTimestamp
import counter.update.CounterSelectedDateUpdate
import kotlinx.coroutines.runBlocking
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class AppDestroyWorker(
    val mContext: Context,
    workerParams: WorkerParameters
) : Worker(mContext, workerParams) {

    override fun doWork(): Result {
        val reportRunnable = ReportRunnable()
        // Runs on the worker's own thread, so success is reported only once the updates are done.
        reportRunnable.run()
        // Returns success whenever the run finishes; a missing company or an empty counter list
        // simply ends it without a retry.
        return Result.success()
    }

    inner class ReportRunnable : Runnable {

        override fun run() {
            val company: Company? =
                AppRoomDatabase.getInstance(mContext)!!.companyDao().getCurrentCompany(2)
            if (company != null) {
                val counterList =
                    AppRoomDatabase.getInstance(mContext)!!.counterDao()!!.getList(company.companyId)
                if (counterList.isNotEmpty()) {
                    for (counter in counterList) {
                        // All values come from the current time, and each Calendar.getInstance()
                        // call reads the clock again. MONTH is zero-based, so March gives 2. The
                        // pattern yields a two-digit day, the full English month name and a
                        // four-digit year.
                        val selectedDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
                        val selectedMonth = Calendar.getInstance().get(Calendar.MONTH)
                        val selectedYear = Calendar.getInstance().get(Calendar.YEAR)
                        val selectedMilliSecond = todayTimestamp()
                        val calendar = Calendar.getInstance()
                        val simpleDateFormat = SimpleDateFormat("dd MMMM yyyy", Locale.US)
                        val selectedDate = simpleDateFormat.format(calendar.time)
                        // Runs the update of this counter's selected date on this background thread
                        runBlocking {
                            CounterSelectedDateUpdate(
                                mContext, selectedDay, selectedMonth, selectedYear,
                                selectedMilliSecond, selectedDate, counter
                            ).updateSelectedDate()
                        }
                    }
                }
            }
        }

    }

}
