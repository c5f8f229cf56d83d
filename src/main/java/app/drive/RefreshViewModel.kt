/*
 * onRefresh drives the tab. When no account is signed in, it clears the list and shows the error
 * at once. When one is, it resolves the myCounter and Backup folders on the executor, lists the
 * Backup folder, and posts the rows and the resulting state to the UI thread. The init block
 * attaches the adapter and the refresh listener and then loads once, so creating the view model
 * starts a load.
 */
package app.drive

import android.app.Activity
import androidx.databinding.ObservableBoolean
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.core.AppExecutors
import app.state.ItemViewModel
import auth.AppLog
import backup.BackupAdapter
import backup.BackupEntry
import backup.BackupFileViewModel
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.lanvevan.counter.R
import drive.DriveFolderCreator
import drive.DriveService
import java.io.IOException

/**
 * The Google Drive tab: lists the backups in the Drive folder myCounter/Backup of the signed-in
 * account, with swipe to refresh. Signed out, or when the list can't be loaded, it shows the
 * error state with the retry button.
 */
class RefreshViewModel(activity: Activity?, list: RecyclerView, val swipeRefresh: SwipeRefreshLayout) :
    SwipeRefreshLayout.OnRefreshListener {
    /**
     * A null activity throws here, during construction.
     */
    val activity: Activity = activity!!
    @JvmField
    val isLoading = ObservableBoolean(false)
    @JvmField
    val isError = ObservableBoolean(false)
    @JvmField
    val emptyState = ItemViewModel(false)
    val displayAdapter = BackupAdapter(ArrayList())

    init {
        list.adapter = displayAdapter
        swipeRefresh.setOnRefreshListener(this)
        onRefresh()
    }

    override fun onRefresh() {
        if (GoogleSignIn.getLastSignedInAccount(activity) == null) {
            activity.runOnUiThread(UpdateListTask(this, ArrayList()))
            showState(activity.getString(R.string.no_account_linked), true)
            return
        }
        // A swipe already shows its own spinner, so isLoading is raised only for loads started
        // another way, such as from init or after sign-in.
        if (!swipeRefresh.isRefreshing) {
            isLoading.set(true)
        }
        AppExecutors.executor.submit {
            try {
                val items = ArrayList<Any>()
                val folder = DriveFolderCreator(activity, "myCounter", null).call()
                // If the myCounter folder is null, the Backup lookup is skipped and the list ends
                // up empty.
                val backupFolder = folder?.let { DriveFolderCreator(activity, "Backup", it.id).call() }
                if (backupFolder != null) {
                    for (file in DriveService.listFolder(activity, backupFolder.id)) {
                        items.add(BackupFileViewModel(activity, BackupEntry(1, null, file)))
                    }
                }
                activity.runOnUiThread(UpdateListTask(this, items))
                // An empty folder is not treated as an error: the message is shown with isError
                // false.
                showState(if (items.isEmpty()) "No backup found on Google Drive" else null, false)
            } catch (e: IOException) {
                AppLog.logError(e)
                // On an IOException no UpdateListTask is posted, so the list keeps the rows it
                // already had.
                showState("Unable to load Google Drive backups", true)
            }
        }
    }

    /** Shows message in the empty/error view (none for null) and ends the loading state. */
    private fun showState(message: String?, error: Boolean) {
        activity.runOnUiThread {
            emptyState.title.set(message)
            // A null message hides the empty view, and any text shows it.
            emptyState.isEmpty.set(message != null)
            isError.set(error)
            isLoading.set(false)
            swipeRefresh.isRefreshing = false
        }
    }
}
