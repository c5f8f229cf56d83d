/*
 * Shows a counter's detail screen, inflating and rebinding the layout on every onCreateView call.
 * The view model comes from a factory given a repository built from the activity and navigation
 * arguments, and the layout reads both the view model and that repository. Each resume submits a
 * load task from the repository to a shared executor, so data reloads whenever the screen returns.
 */
package com.lanvevan.counter.view.counter.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import app.counter.viewmodel.CounterDetailArgs
import app.counter.viewmodel.CounterDetailRepository
import app.counter.viewmodel.CounterDetailViewModel
import app.counter.viewmodel.CounterDetailViewModelFactory
import app.counter.viewmodel.NavigateUpListener
import app.core.AppExecutors
import app.binding2.ToolbarListBinding
import app.ui.BaseFragment
import com.lanvevan.counter.R

class CounterDetailFragment : BaseFragment() {

  private val navArgs: CounterDetailArgs by navArgs<CounterDetailArgs>()

  private lateinit var mBinding: ToolbarListBinding
  private lateinit var mVm: CounterDetailViewModel

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
      mBinding =
          DataBindingUtil.inflate(inflater, R.layout.fragment_counter_detail, container, false)

      // A fresh repository is made on each call, but it reaches mVm only when no
      // CounterDetailViewModel is stored yet; otherwise mVm.repository is the earlier one.
      val vm = CounterDetailRepository(requireActivity(), navArgs)
      mVm = ViewModelProvider(this, CounterDetailViewModelFactory(vm))
          .get(CounterDetailViewModel::class.java)

      mBinding.itemModel = mVm
      mBinding.headerModel = mVm.repository

      mBinding.toolbar.setNavigationIcon(R.drawable.ic_close)
      mBinding.toolbar.setNavigationOnClickListener(NavigateUpListener())

    return mBinding.root
  }

  override fun onResume() {
    super.onResume()
    // onResume follows onCreateView, so mVm is initialized here, and the task acts on the same
    // repository bound as headerModel.
    val loadCounterTask = mVm.repository.LoadCounterTask()
    // The load runs on the executor, so onResume returns without waiting for it.
    AppExecutors.executor.submit(loadCounterTask)
  }
}
