/*
 * Builds the backup tab view by inflating its data-bound layout. It hands the activity, recycler
 * view and swipe-refresh layout to a BackupRefreshHandler, which is set as the binding's view
 * model. It also colours the refresh indicator from app resources.
 */
package backup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.binding2.RecyclerFragmentBinding
import app.ui.BaseFragment
import com.lanvevan.counter.R

class BackupTabFragment : BaseFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<RecyclerFragmentBinding>(inflater, R.layout.fragment_backup_tab, container, false)
        val swipeRefresh = binding.swipeRefresh
        binding.viewModel = BackupRefreshHandler(activity, binding.recyclerView, swipeRefresh)
        swipeRefresh.setColorSchemeResources(R.color.secondary)
        swipeRefresh.setProgressBackgroundColorSchemeColor(ContextCompat.getColor(requireContext(), R.color.background))
        return binding.root
    }
}
