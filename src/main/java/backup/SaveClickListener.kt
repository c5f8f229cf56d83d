package backup

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.binding2.RecyclerFragmentBinding
import com.lanvevan.counter.view.backup.BackupFragment
import com.lanvevan.counter.workmanager.backup.BackupWorkManager
import prefs.PreferenceStore

/**
 * Save button: makes a local backup of the database now (BackupWorkManager, with its default
 * "Backup-<timestamp>" name), then reloads the Phone Storage list.
 */
class SaveClickListener(private val fragment: BackupFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        // The user asked for this backup, so it is allowed whatever the earlier runs did.
        PreferenceStore.editor.putBoolean("isAllowBackup", true)
        PreferenceStore.editor.apply()
        val backupRequest = OneTimeWorkRequest.Builder(BackupWorkManager::class.java).build()
        val workManager = WorkManager.getInstance(fragment.requireContext())
        workManager.enqueue(backupRequest)
        workManager.getWorkInfoByIdLiveData(backupRequest.id).observe(fragment.viewLifecycleOwner) { workInfo ->
            if (workInfo != null && workInfo.state.isFinished) {
                for (tab in fragment.childFragmentManager.fragments) {
                    if (tab is BackupTabFragment) {
                        tab.view?.let { DataBindingUtil.getBinding<RecyclerFragmentBinding>(it)?.viewModel?.onRefresh() }
                    }
                }
            }
        }
    }
}
