/*
 * Builds the company edit form. The layout is inflated through data binding, and a
 * CompanyEditModel wrapping the activity and the form's list goes through a factory into a
 * fragment-scoped CompanyEditViewModel. The view model's model is then bound as the form data. The
 * toolbar gets a close icon whose click navigates up, and onDestroy empties the fragment's view
 * model store.
 */
package com.lanvevan.counter.common.company.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.binding2.EditFormBinding
import app.company.edit.CompanyEditModel
import app.company.edit.CompanyEditViewModel
import app.company.edit.CompanyEditViewModelFactory
import app.company.edit.NavigateUpClickListener
import app.ui.BaseFragment
import com.lanvevan.counter.R

class CompanyEditFragment : BaseFragment() {

  private lateinit var mVm: CompanyEditViewModel
  private lateinit var mBinding: EditFormBinding

  override
  fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    mBinding = DataBindingUtil.inflate(
      inflater,
      R.layout.fragment_company_edit,
      container,
      false,
    )
    val editModel = CompanyEditModel(
      requireActivity(),
      mBinding.list,
    )
    // If the store already holds a CompanyEditViewModel, get returns it and this factory, with its
    // new editModel, is not used.
    val factory = CompanyEditViewModelFactory(editModel)
    // Scoped to this fragment; onDestroy clears it, so a recreated activity (a rotation) gets a view
    // model with its own editModel rather than one holding the destroyed activity and list.
    mVm = ViewModelProvider(
      this,
      factory,
    ).get(CompanyEditViewModel::class.java)

    mBinding.updateViews()

    mBinding.setFormData(mVm.model)
    mBinding.toolbar.setNavigationIcon(R.drawable.ic_close)
    mBinding.toolbar.setNavigationOnClickListener(NavigateUpClickListener())

    return mBinding.root
  }

  override fun onDestroy() {
    // clear calls onCleared on every stored view model and empties the store before the fragment's
    // own teardown runs.
    viewModelStore.clear()
    super.onDestroy()
  }

  companion object {
    @JvmField
    val INITIAL_VALUE: Int = 0
  }
}
