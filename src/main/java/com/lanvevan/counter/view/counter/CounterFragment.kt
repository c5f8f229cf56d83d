/*
 * Inflates the counter list layout and binds it to a fragment-scoped view model that wraps a list
 * view model built from the host activity. The binding is held in a field, so a later onCreateView
 * on the same instance returns the same root view instead of inflating again.
 */
package com.lanvevan.counter.view.counter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import app.counter.model.CounterListViewModel
import app.counter.model.CounterFragmentViewModel
import app.counter.model.CounterViewModelFactory
import app.ui.BaseFragment
import app.binding2.RecyclerSectionBinding
import com.lanvevan.counter.R
import defaults.CounterDefaults

class CounterFragment : BaseFragment() {

  private var binding: RecyclerSectionBinding? = null
  private lateinit var mVm: CounterFragmentViewModel

  init {
    // Two live data holders are created with the default value; neither is kept.
    MutableLiveData(CounterDefaults)
    MutableLiveData(CounterDefaults)
  }

  override fun onCreateView(
      inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    // A null binding marks the first call, so mVm is assigned only inside this branch and stays
    // uninitialized until it runs.
    if (binding == null) {
      binding = DataBindingUtil.inflate(inflater, R.layout.fragment_counter, container, false)

      // A new list view model is built on each first pass, but it is dropped unused when the
      // provider already holds a CounterFragmentViewModel.
      val vm = CounterListViewModel(requireActivity())
      // Scoped to this fragment. The factory runs only if no CounterFragmentViewModel is stored
      // yet.
      mVm = ViewModelProvider(
          this, CounterViewModelFactory(vm)).get(CounterFragmentViewModel::class.java)

      // The item variable reads listViewModel from mVm, not vm, so it follows whichever view model
      // the provider returned.
      binding!!.viewModel = mVm
      binding!!.item = mVm.listViewModel
    }
    return binding!!.root
  }
}
