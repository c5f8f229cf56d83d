/*
 * Shows a counter's history. Each onCreateView inflates the history layout and builds a
 * HistoryViewModel from the activity and navigation arguments. A factory wraps it into a
 * fragment-scoped HistoryFragmentViewModel. The layout binds itemState to that view model and
 * screenState to the HistoryViewModel inside it, and the toolbar's close icon navigates up.
 */
package com.lanvevan.counter.view.counter.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import app.binding2.FragmentHistoryBinding
import app.history.HistoryFragmentArgs
import app.history.HistoryViewModel
import app.history.HistoryFragmentViewModel
import app.history.HistoryViewModelFactory
import app.history.NavigateUpListener
import app.ui.BaseFragment
import com.lanvevan.counter.R

class HistoryFragment : BaseFragment() {

  private val navArgs: HistoryFragmentArgs by navArgs<HistoryFragmentArgs>()

  private lateinit var mBinding: FragmentHistoryBinding
  private lateinit var mVm: HistoryFragmentViewModel

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
      // Nothing caches the binding, so each recreated view is inflated again and rebound to
      // whatever view model the provider returns.
      mBinding =
          DataBindingUtil.inflate(inflater, R.layout.fragment_history, container, false)

      val vm = HistoryViewModel(requireActivity(), navArgs)
      // The factory runs only when this fragment has no stored HistoryFragmentViewModel, so later
      // calls keep the first one.
      mVm = ViewModelProvider(this, HistoryViewModelFactory(vm))
          .get(HistoryFragmentViewModel::class.java)

      mBinding.itemState = mVm
      // screenState reads historyViewModel from mVm, not vm, because vm is discarded when a view
      // model was already stored.
      mBinding.screenState = mVm.historyViewModel

      mBinding.toolbar.setNavigationIcon(R.drawable.ic_close)
      mBinding.toolbar.setNavigationOnClickListener(NavigateUpListener())

    return mBinding.root
  }
}
