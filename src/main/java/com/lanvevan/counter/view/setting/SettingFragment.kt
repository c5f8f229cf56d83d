/*
 * Shows the settings screen. Its toolbar data comes from a SettingToolbarItem, and its close icon
 * navigates up through a NavigateUpListener.
 */
package com.lanvevan.counter.view.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.binding2.FragmentSettingBinding
import app.ui.category.NavigateUpListener
import com.lanvevan.counter.R
import setting.SettingToolbarItem
import app.ui.BaseFragment

class SettingFragment : BaseFragment() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    var binding: FragmentSettingBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is kept in a field across view recreations, so inflation and toolbar setup
        // run only once and every later call returns the same root view.
        if (binding == null) {
            binding = DataBindingUtil.inflate(
                inflater, R.layout.fragment_setting, container,
                false
            )
            binding!!.toolbarItem = SettingToolbarItem(requireActivity())
            binding!!.toolbar.setNavigationIcon(R.drawable.ic_close)
            binding!!.toolbar.setNavigationOnClickListener(
                NavigateUpListener(
                    1
                )
            )
        }
        return binding!!.root
    }
}
