package com.lanvevan.counter.view.main

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.lanvevan.counter.worker.AppDestroyWorker
import app.company.select.SelectCompanyViewModel

class MainLifecycleObserver(val context: Context,viewModel: SelectCompanyViewModel) :
    DefaultLifecycleObserver {

    override fun onResume(owner: LifecycleOwner) {

    }

    override fun onStop(owner: LifecycleOwner) {

    }

    /**
     * Runs on every destroy of the owning activity, configuration changes included; WorkManager
     * runs the enqueued work after the activity is gone.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        val appDestroyWork =
            OneTimeWorkRequest.Builder(AppDestroyWorker::class.java).build()
        WorkManager.getInstance(context).enqueue(appDestroyWork)
    }
}
