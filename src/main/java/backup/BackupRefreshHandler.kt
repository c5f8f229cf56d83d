/*
 * Scans the backup directory off the main thread, wraps each file as a local BackupEntry row, and
 * publishes the rows and the empty flag on the UI thread. The constructor attaches the adapter and
 * the refresh listener, then starts the first load itself.
 */
package backup

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.core.AppExecutors
import app.counter.menu.FileLocations
import app.state.ItemViewModel
import java.io.File

/**
 * The Phone Storage tab: lists the local backup files, newest first, with swipe to refresh.
 */
class BackupRefreshHandler(activity: Activity?, recyclerView: RecyclerView, val swipeRefresh: SwipeRefreshLayout) :
    SwipeRefreshLayout.OnRefreshListener {
    val activity: Activity = activity!!
    @JvmField
    val emptyState = ItemViewModel(false)
    val displayAdapter = BackupAdapter(ArrayList())

    init {
        emptyState.title.set("No backup found on this phone")
        recyclerView.adapter = displayAdapter
        swipeRefresh.setOnRefreshListener(this)
        onRefresh()
    }

    override fun onRefresh() {
        AppExecutors.executor.submit {
            // listFiles gives null when the folder is missing or unreadable; that becomes an empty
            // array, so the empty state shows.
            val files = File(FileLocations.getBackupDirectory(activity)).listFiles() ?: arrayOf()
            val items = ArrayList<Any>()
            for (file in files.sortedByDescending { it.lastModified() }) {
                items.add(BackupFileViewModel(activity, BackupEntry(2, file, null)))
            }
            // The adapter's list, the empty flag and the spinner are changed only here, on the UI
            // thread, after the scan ends.
            activity.runOnUiThread {
                displayAdapter.updateList(items)
                displayAdapter.notifyDataSetChanged()
                emptyState.isEmpty.set(items.isEmpty())
                swipeRefresh.isRefreshing = false
            }
        }
    }
}
