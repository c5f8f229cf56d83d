/*
 * Inflates the company profile layout through data binding and builds an AddCompanyBinder from the
 * host activity and the layout's list, binding the binder as the viewModel variable and its model
 * as the model variable.
 */
package com.lanvevan.counter.common.company

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.binding2.FragmentCompanyProfileBaseBinding
import app.company.add.AddCompanyBinder
import app.ui.BaseFragment
import com.lanvevan.counter.R

class CompanyProfileFragment : BaseFragment() {

  private lateinit var mBinding: FragmentCompanyProfileBaseBinding

  override
  fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    // attachToParent is false because the fragment manager adds the returned root to the container
    // itself.
    mBinding = DataBindingUtil.inflate(
      inflater,
      R.layout.fragment_company_profile,
      container,
      false,
    )
    val binder = AddCompanyBinder(
      requireActivity(),
      mBinding.list,
    )
    mBinding.setViewModel(binder)
    mBinding.setModel(binder.model)

    return mBinding.root
  }
}
