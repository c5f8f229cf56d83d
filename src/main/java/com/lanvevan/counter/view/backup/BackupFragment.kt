/*
 * Runs the backup screen: a ViewPager with a Google Drive tab and a phone storage tab, a close
 * button, and upload, options, save and restore buttons whose click listeners are handed this
 * fragment. BackupNowTask checks connectivity and a signed-in Google account, then enqueues four
 * independent WorkManager uploads. SignOutTask runs the same checks and signs the account out, and
 * MenuItemClickListener submits it to AppExecutors.executor. Both tasks read mBinding and the host
 * activity, so onCreateView must have run and the fragment must be attached. They report outcomes
 * through runOnUiThread.
 */
package com.lanvevan.counter.view.backup

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.PopupMenu
import androidx.databinding.DataBindingUtil
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.binding2.BackupFragmentBinding
import app.core.AppExecutors
import app.counter.menu.ActivityRunnable
import app.counter.menu.SnackbarRunnable
import app.drive.DriveTabRefreshTask
import app.drive.GoogleDriveBackupFragment
import app.drive.SignInClients
import app.ui.BaseFragment
import backup.BackupPagerAdapter
import backup.BackupRestoreCallback
import backup.BackupTabFragment
import backup.MenuOrDrawerClickListener
import backup.NavOrSyncClickListener
import backup.NavigateUpClickListener
import backup.SaveClickListener
import backup.ShowNoteClickListener
import backup.SignOutFailureListener
import backup.SignOutSuccessListener
import com.lanvevan.counter.R
import com.lanvevan.counter.workmanager.backup.UploadBackupWorkManager
import com.lanvevan.counter.workmanager.backup.UploadImageWorkManager
import com.lanvevan.counter.workmanager.backup.UploadOrderPdfWorkManager
import com.lanvevan.counter.workmanager.backup.UploadSignatureWorkManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.material.tabs.TabLayout

class BackupFragment : BaseFragment() {

  /**
   * Set in onCreateView; the tasks read its coordinator for snackbars, and reading it before
   * onCreateView throws UninitializedPropertyAccessException.
   */
  lateinit var mBinding: BackupFragmentBinding
  private lateinit var pagerAdapter: BackupPagerAdapter

  /**
   * The launcher is registered as a property initializer because registerForActivityResult must
   * be called before the fragment reaches STARTED.
   */
  val filePickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), BackupRestoreCallback(this))

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    mBinding = DataBindingUtil.inflate(
      inflater,
      R.layout.fragment_backup,
      container,
      false
    )
    // Built on childFragmentManager, so the two tab fragments are children of this fragment rather
    // than of the activity.
    pagerAdapter = BackupPagerAdapter(childFragmentManager)
    requireActivity()

    mBinding.bindListeners()

    mBinding.toolbar.setNavigationIcon(R.drawable.ic_close)
    mBinding.toolbar.setNavigationOnClickListener(NavigateUpClickListener())

    // The fragments and titles lists are paired by index, so each add must keep them in step:
    // index 0 is the Drive tab and index 1 the phone storage tab. Both are filled before the
    // adapter is set on the pager.
    pagerAdapter.fragments.add(GoogleDriveBackupFragment())
    pagerAdapter.titles.add("Google Drive")
    pagerAdapter.fragments.add(BackupTabFragment())
    pagerAdapter.titles.add("Phone Storage")
    mBinding.viewPager.adapter = pagerAdapter
    // setupWithViewPager creates one tab per adapter page, labelled with its page title, and keeps
    // tab selection and the current page in sync.
    mBinding.tabs.setupWithViewPager(mBinding.viewPager)

    // Selecting a tab moves the pager to the page at the same position; unselect and reselect do
    // nothing.
    mBinding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
      override fun onTabSelected(tab: TabLayout.Tab) {
        mBinding.viewPager.currentItem = tab.position
      }

      override fun onTabUnselected(tab: TabLayout.Tab) {}
      override fun onTabReselected(tab: TabLayout.Tab) {}
    })

    mBinding.backupUpload.setOnClickListener(NavOrSyncClickListener(0, this))
    mBinding.options.setOnClickListener(MenuOrDrawerClickListener(0, this))

    mBinding.saveButton.setOnClickListener(SaveClickListener(this))
    mBinding.restoreButton.setOnClickListener(ShowNoteClickListener(this))

    return mBinding.root
  }

  /**
   * Each of the three branches assigns activity and runnable exactly once, so the single
   * runOnUiThread at the end reports whichever outcome applies. Connected and signed in gives four
   * enqueued uploads and Upload started. Connected with no account gives the no_account_linked
   * text, and offline gives Not connected to internet.
   */
  inner class BackupNowTask : Runnable {
    override fun run() {
      val connectivityManager = this@BackupFragment.requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
      // activeNetworkInfo is null when there is no active network; the safe call then yields null,
      // which does not equal true, so that case counts as offline.
      val isConnected = connectivityManager.activeNetworkInfo?.isConnected == true
      val activity: Activity
      val runnable: SnackbarRunnable
      if(isConnected) {
        if(GoogleSignIn.getLastSignedInAccount(requireContext()) != null) {
          var inputData = Data.Builder()
            .putBoolean("isBackupNow", true)
            .build()
          // Database Upload Worker Manager
          val uploadRequest = OneTimeWorkRequest.Builder(UploadBackupWorkManager::class.java)
            .setInputData(inputData)
            .build()
          // The four requests are enqueued separately with no chaining or constraints, so
          // WorkManager may run them in any order or at once, and one failing does not cancel the
          // others.
          WorkManager.getInstance(requireContext()).enqueue(uploadRequest)
          // Stored Image Upload Worker Manager
          inputData = Data.Builder()
            .putBoolean("isBackupNow", true)
            .build()
          val uploadImageRequest = OneTimeWorkRequest.Builder(UploadImageWorkManager::class.java)
            .setInputData(inputData)
            .build()
          WorkManager.getInstance(requireContext()).enqueue(uploadImageRequest)
          // Signature Upload Worker Manager
          inputData = Data.Builder()
            .putBoolean("isBackupNow", true)
            .build()
          val uploadSignatureRequest = OneTimeWorkRequest.Builder(UploadSignatureWorkManager::class.java)
            .setInputData(inputData)
            .build()
          WorkManager.getInstance(requireContext()).enqueue(uploadSignatureRequest)
          // Stored Order Pdf File Upload Worker Manager
          inputData = Data.Builder()
            .putBoolean("isBackupNow", true)
            .build()
          val uploadOrderPdfFileRequest = OneTimeWorkRequest.Builder(UploadOrderPdfWorkManager::class.java)
            .setInputData(inputData)
            .build()
          WorkManager.getInstance(requireContext()).enqueue(uploadOrderPdfFileRequest)

          // The snackbar is posted once the requests are queued, not when any upload finishes.
          activity = this@BackupFragment.requireActivity()
          runnable = SnackbarRunnable(mBinding.coordinator, "Upload started")
        } else {
          activity = this@BackupFragment.requireActivity()
          runnable = SnackbarRunnable(mBinding.coordinator, resources.getString(R.string.no_account_linked))
        }
      } else {
        activity = this@BackupFragment.requireActivity()
        runnable = SnackbarRunnable(mBinding.coordinator, "Not connected to internet")
      }
      // runOnUiThread runs the snackbar at once when already on the main thread and otherwise
      // posts it there.
      activity.runOnUiThread(runnable)
    }
  }

  /**
   * Makes the same connectivity and account checks as BackupNowTask. On the signed-in path,
   * though, the result arrives later through the sign-out Task's listeners, so that path returns
   * before the shared runOnUiThread.
   */
  inner class SignOutTask : Runnable {
    override fun run() {

      val connectivityManager = this@BackupFragment.requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
      val isConnected = connectivityManager.activeNetworkInfo?.isConnected == true
      val activity: Activity
      val runnable: SnackbarRunnable
      if(isConnected) {
        if(GoogleSignIn.getLastSignedInAccount(requireContext()) != null) {
          val signOutTask = SignInClients.client(requireContext()).signOut()
          // Handed to SignOutSuccessListener; on success it posts a message runnable and then
          // DriveTabRefreshTask, both to the UI thread of the current host activity.
          val onSignedOut: (Void?) -> Unit = signedOut@{
            // The user may have left the screen before the sign-out ended; then nothing is shown.
            val hostActivity = this@BackupFragment.activity ?: return@signedOut
            hostActivity.runOnUiThread(ActivityRunnable(hostActivity, "Sign out successfully"))
            hostActivity.runOnUiThread(DriveTabRefreshTask(this@BackupFragment))
          }
          signOutTask
            .addOnSuccessListener(SignOutSuccessListener(onSignedOut))
            .addOnFailureListener(SignOutFailureListener(this@BackupFragment))
          // activity and runnable stay unassigned on this path, which the compiler accepts because
          // neither is read after the return.
          return
        } else {
          activity = this@BackupFragment.requireActivity()
          runnable = SnackbarRunnable(mBinding.coordinator, resources.getString(R.string.no_account_linked))
        }
      } else {
        activity = this@BackupFragment.requireActivity()
        runnable = SnackbarRunnable(mBinding.coordinator, "Not connected to internet")
      }
      activity.runOnUiThread(runnable)
    }
  }

  /**
   * Only the signOut item is handled; any other id falls through the when and does nothing. The
   * sign-out task is submitted to AppExecutors.executor rather than run inside the click handler.
   */
  class MenuItemClickListener(private val fragment: BackupFragment) : (MenuItem) -> Unit {
    override fun invoke(menuItem: MenuItem) {
      when(menuItem.itemId) {
        R.id.signOut -> {
          val logOutTask = fragment.SignOutTask()
          AppExecutors.executor.submit(logOutTask)
        }
      }
    }
  }

  object PopupMenuCallback : (PopupMenu) -> Unit {
    // Nothing to prepare on the popup menu.
    override fun invoke(popupMenu: PopupMenu) {}
  }

  companion object {
    @JvmField
    val INITIAL_VALUE: Int = 0
  }
}
