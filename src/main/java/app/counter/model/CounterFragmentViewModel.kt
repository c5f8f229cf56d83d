/*
 * Loads one company's categories and counters from the Room database and turns them into item view
 * models for two list adapters held by listViewModel. On construction, LoadCompanyTask is
 * submitted to a background executor. If a company is found, it launches LoadCategoryJob in
 * viewModelScope, which builds the category items and submits LoadCounterTask. LoadCounterTask
 * reads selectedCategory, picks a query, and collects it in counterJob. Each result goes through
 * UiUpdateTask on the UI thread. So selectedCategory has to be set before any LoadCounterTask
 * runs.
 */
package app.counter.model

import android.util.Log
import androidx.lifecycle.viewModelScope
import app.core.AppExecutors
import app.binding.BindingAware
import app.items.FooterItem
import app.ui.BaseViewModel
import com.lanvevan.counter.room.AppRoomDatabase
import com.lanvevan.counter.room.entity.Category
import com.lanvevan.counter.room.entity.Company
import com.lanvevan.counter.room.entity.Counter
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

/**
 * Each counter reload replaces counterList with the new query, so only the newest query is
 * collected; categoryList is a flatMapLatest over its previous value.
 */
class CounterFragmentViewModel(val listViewModel: CounterListViewModel): BaseViewModel() {
    var counterList: Flow<List<Counter>> = flowOf(emptyList())
    /**
     * The single emission of this empty list only triggers flatMapLatest in LoadCategoryJob to
     * switch to the database flow, and the value itself is discarded.
     */
    var categoryList: Flow<MutableList<Category>> = flowOf(ArrayList())
    /**
     * Stays null until CategoryListBuilder sets it to the All entry, and LoadCounterTask
     * dereferences it with !! so it must run after that.
     */
    var selectedCategory: Category? = null
    /**
     * Kept so that a later LoadCounterTask can cancel the collector started by the previous one.
     */
    private var counterJob: Job? = null

    init {
        // The company lookup is a blocking database read, so it runs on the shared executor rather
        // than the main thread.
        AppExecutors.executor.submit(LoadCompanyTask())
    }

    inner class LoadCompanyTask: Runnable {
        override fun run() {
            val db: AppRoomDatabase = AppRoomDatabase.getInstance(listViewModel.activity)
            val company: Company? = db.companyDao().getCurrentCompany(2)
            if (company != null) {
                // The long-running category collection is handed to viewModelScope, so it is
                // cancelled when the view model is cleared.
                viewModelScope.launch { LoadCategoryJob(company, this@CounterFragmentViewModel)() }
            }
        }
    }

    inner class LoadCounterTask : Runnable {
        override fun run() {
            val db = AppRoomDatabase.getInstance(listViewModel.activity)
            val company = db.companyDao().getCurrentCompany(2)
            if (company != null) {
                // -1 is the id given to the synthetic All category built in LoadCategoryJob, and
                // it selects the query with no category filter.
                if (selectedCategory!!.categoryId == -1) {
                    // The new query replaces the previous one rather than chaining onto it.
                    counterList = AppRoomDatabase.getInstance(listViewModel.activity).counterDao()
                        .getCounterListFlow(company.companyId)
                } else {
                    counterList = AppRoomDatabase.getInstance(listViewModel.activity).counterDao()
                        .getCounterListFlow(company.companyId, selectedCategory!!.categoryId)
                }

                // Only the newest collector may post, so the one for the previous selection stops.
                counterJob?.cancel()
                counterJob = viewModelScope.launch {
                    counterList.distinctUntilChanged()
                        .catch { Log.e("CounterFragmentViewModel", "counter list", it) }
                        .collectLatest { counters ->
                            val counterItemViewList = ArrayList<BindingAware>()
                            // A non-empty result ends with a FooterItem after the counters, so 3
                            // counters give 4 items, while an empty result posts an empty list and
                            // flips the empty state.
                            if (counters.isNotEmpty()) {
                                listViewModel.emptyState.isEmpty.set(false)
                                for (counter in counters) {
                                    counterItemViewList.add(CounterViewModel(listViewModel.activity, counter))
                                }
                                counterItemViewList.add(FooterItem())
                            } else {
                                listViewModel.emptyState.isEmpty.set(true)
                            }
                            // The adapter is only touched on the UI thread, so the finished list
                            // is handed over through UiUpdateTask with kind 0.
                            listViewModel.activity.runOnUiThread(UiUpdateTask(0, this@CounterFragmentViewModel, counterItemViewList))
                        }
                }
            }
        }
    }
}
