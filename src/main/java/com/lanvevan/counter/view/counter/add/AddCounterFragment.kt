/*
 * Builds the add-counter screen by inflating the layout once and creating a view state from this
 * fragment and its navigation arguments. A factory receives that state when the view model is
 * first made. The layout is bound to the resulting repository and its state, and the toolbar's
 * close icon navigates up.
 */
package com.lanvevan.counter.view.counter.add

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import app.counter.add.AddCounterFragmentArgs
import app.counter.add.AddCounterRepository
import app.counter.add.AddCounterViewModelFactory
import app.counter.add.AddCounterViewState
import app.counter.add.NavigateUpClickListener
import app.binding2.AddCounterFragmentBinding
import app.ui.BaseFragment
import com.lanvevan.counter.R

class AddCounterFragment : BaseFragment() {

  private val navArgs: AddCounterFragmentArgs by navArgs<AddCounterFragmentArgs>()

  private var binding: AddCounterFragmentBinding? = null
  private lateinit var mVm: AddCounterRepository

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    // The binding stays in this field across view recreation, so this setup, including the
    // assignment of mVm, runs only the first time.
    if (binding ==  null) {
      binding =
          DataBindingUtil.inflate(inflater, R.layout.fragment_add_counter, container, false)

      val vm = AddCounterViewState(this, navArgs)
      mVm = ViewModelProvider(this, AddCounterViewModelFactory(vm))
          .get(AddCounterRepository::class.java)

      // The viewState variable comes from mVm.state rather than from vm, so a view model already
      // kept by the provider supplies its own state.
      binding!!.setRepository(mVm)
      binding!!.setViewState(mVm.state)

      binding!!.toolbar.setNavigationIcon(R.drawable.ic_close)
      binding!!.toolbar.setNavigationOnClickListener(NavigateUpClickListener())
    }
    return binding!!.root
  }
}
