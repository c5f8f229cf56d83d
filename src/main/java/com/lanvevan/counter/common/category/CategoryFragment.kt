/*
 * Shows the current company's categories as a list that ends with a footer. onCreateView sets up
 * the RecyclerView, FAB scroll behaviour and toolbar, then queues a background load. That load
 * finds the current company, and on the main thread it swaps listLiveData for a company-filtered
 * query and observes it. Each emitted list is turned into row models off the main thread and
 * handed back to the UI thread through CategoryTaskRunnable.
 */
package com.lanvevan.counter.common.category

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.switchMap
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding2.FragmentCategoryBaseBinding
import app.core.AppExecutors
import app.counter.menu.FabScrollListener
import app.ui.BaseFragment
import app.ui.category.ActionBarModel
import app.ui.category.CategoryAdapter
import app.ui.category.CategoryFragmentArgs
import app.ui.category.CategoryItemViewModel
import app.ui.category.CategoryTaskRunnable
import app.ui.category.NavigateUpListener
import app.items.FooterItem
import com.lanvevan.counter.R
import com.lanvevan.counter.room.AppRoomDatabase
import com.lanvevan.counter.room.entity.Category
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CategoryFragment : BaseFragment() {
    lateinit var mBinding: FragmentCategoryBaseBinding
    val adapter = CategoryAdapter(arrayListOf())
    lateinit var listLiveData: LiveData<List<Category>>
    private val navArgs by navArgs<CategoryFragmentArgs>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_category, container, false)
        // This starts as the unfiltered category query, and nothing observes it here; LoadAdapter
        // later uses it as the source that triggers the filtered query.
        listLiveData =
            AppRoomDatabase.getInstance(requireContext()).categoryDao().categoryList()

        val layoutManager = LinearLayoutManager(requireContext())
        mBinding.recyclerView.layoutManager = layoutManager
        mBinding.recyclerView.adapter = adapter

        mBinding.setViewModel(ActionBarModel(requireActivity()))
        // LoadAdapter is built here on the main thread, so it captures this view's lifecycle
        // owner; the company lookup it runs returns a plain value, so it runs on the background
        // executor.
        AppExecutors.background.submit(LoadAdapter())
        mBinding.recyclerView.addOnScrollListener(FabScrollListener(mBinding.addButton))
        mBinding.toolbar.setNavigationIcon(R.drawable.ic_close)
        mBinding.toolbar.setNavigationOnClickListener(NavigateUpListener(0))
        return mBinding.root
    }


    inner class LoadAdapter : Runnable {
        // The view this load was started for; its observers go when that view is destroyed.
        private val owner = viewLifecycleOwner

        override fun run() {
            val currentCompany =
                AppRoomDatabase.getInstance(requireContext()).companyDao().getCurrentCompany(2)
            // With no current company the list is never bound, so only the empty adapter shows.
            if (currentCompany == null) return
            // Rebind the list to the current company's categories on the main thread
            CoroutineScope(Dispatchers.Main).launch {
                listLiveData.removeObservers(owner)
                // switchMap re-runs the company query each time the previous listLiveData emits,
                // and it keeps only the latest inner result.
                listLiveData = listLiveData.switchMap {
                    AppRoomDatabase
                        .getInstance(requireContext())
                        .categoryDao()
                        .categoryList(currentCompany.companyId)
                }
                // Tied to the view's lifecycle; each emission rebuilds rows in the background.
                listLiveData.observe(owner, { categoryList ->
                    AppExecutors.background.submit(ItemsUpdater(categoryList))
                })
            }
        }

        inner class ItemsUpdater(val categoryList: List<Category>) : Runnable {
            override fun run() {
                val items = arrayListOf<Any>()
                if (categoryList.isNotEmpty()) {
                    categoryList.forEach {
                        items.add(
                            CategoryItemViewModel(
                                this@CategoryFragment,
                                it,
                                navArgs.from
                            )
                        )
                    }
                }
                // The footer is added even for an empty list, so a company with no categories
                // yields a single footer row.
                items.add(FooterItem())
                // The rows are built on the executor, so the adapter update is posted back to the
                // UI thread.
                requireActivity().runOnUiThread(CategoryTaskRunnable(0, this@CategoryFragment, items))
            }
        }
    }
}
