package com.lanvevan.counter.view.main

import android.app.Activity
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
     * Runs when the owning activity is destroyed, but not for a configuration change, which only
     * recreates it; WorkManager runs the enqueued work after the activity is gone.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        if ((owner as Activity).isChangingConfigurations) return
        val appDestroyWork =
            OneTimeWorkRequest.Builder(AppDestroyWorker::class.java).build()
        WorkManager.getInstance(context).enqueue(appDestroyWork)
    }
}
