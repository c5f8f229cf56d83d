package app.drive

import androidx.fragment.app.Fragment

/** Reloads the Google Drive tab of the backup screen host, e.g. to show it signed out. */
class DriveTabRefreshTask(private val host: Fragment) : Runnable {

    override fun run() {
        for (tab in host.childFragmentManager.fragments) {
            if (tab is GoogleDriveBackupFragment && tab.view != null) {
                tab.viewModel.onRefresh()
            }
        }
    }
}
