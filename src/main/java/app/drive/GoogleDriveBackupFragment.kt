/*
 * Hosts the Google Drive backup tab. It inflates a data-bound refresh list, gives the list and its
 * swipe-to-refresh layout to a RefreshViewModel, and wires the retry button to
 * ConnectivityClickListener. Sign-in results come back through signInLauncher to
 * SignInResultCallback, which reads viewModel, so onCreateView must have set viewModel before any
 * result arrives.
 */
package app.drive

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.lanvevan.counter.R
import app.binding2.RefreshListBinding

class GoogleDriveBackupFragment : Fragment() {

    companion object {
        const val requestCode = 0
    }

    /**
     * Registered in a field initializer, so registration happens at construction, before the
     * fragment is created, as the Activity Result API requires.
     */
    val signInLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), SignInResultCallback(this))

    lateinit var viewModel: RefreshViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: RefreshListBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_google_drive_backup, container, false)
        val swipeToRefresh: SwipeRefreshLayout = binding.refreshLayout
        viewModel = RefreshViewModel(activity, binding.list, swipeToRefresh)
        binding.setState(viewModel)
        swipeToRefresh.setColorSchemeResources(R.color.secondary)
        swipeToRefresh.setProgressBackgroundColorSchemeColor(requireContext().getColor(R.color.background))
        val retryButton: View = binding.retryButton
        retryButton.setOnClickListener(ConnectivityClickListener(this))

        return binding.root
    }
}
