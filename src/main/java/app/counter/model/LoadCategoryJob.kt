/*
 * Watches the current company's categories and rebuilds the category list each time the set
 * changes. invoke chains vm.categoryList onto the database flow and collects it. For each distinct
 * list, CategoryListBuilder moves Others last and prepends an All entry with id -1. It then posts
 * the items through ListUpdateTask and starts a counter reload. Each item's click handler stores
 * the selection, notifies listViewModel and submits a fresh LoadCounterTask.
 */
package app.counter.model

import android.util.Log
import app.core.AppExecutors
import com.lanvevan.counter.room.AppRoomDatabase
import com.lanvevan.counter.room.entity.Category
import com.lanvevan.counter.room.entity.Company
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest

internal class LoadCategoryJob(
    private val company: Company,
    private val vm: CounterFragmentViewModel
) {
    suspend operator fun invoke() {
        // The previous categoryList value only supplies the trigger emission, and each emission
        // switches to the category flow for this company.
        vm.categoryList =
            vm.categoryList.flatMapLatest {
                AppRoomDatabase.getInstance(vm.listViewModel.activity).categoryDao()
                    .categoryFlow(company.companyId)
            }
        // collectLatest suspends for as long as the scope lives, so invoke does not return while
        // the collection is active.
        vm.categoryList.distinctUntilChanged()
            .catch { Log.e("LoadCategoryJob", "category list", it) }
            .collectLatest { CategoryListBuilder(vm)(it) }
    }

    private inner class CategoryListBuilder(private val vm: CounterFragmentViewModel) {
        operator fun invoke(categories: MutableList<Category>) {
            // The "Others" category is always shown last
            var others: Category? = null
            // For example, [Others, Food, Rent] becomes [Food, Rent, Others].
            for (category in categories) {
                if (category.category == "Others") {
                    others = category
                }
            }
            categories.remove(others)
            // Added back only when a category is named "Others".
            others?.let { categories.add(it) }

            val categoryItemViewList = arrayListOf<CategoryItemViewModel>()
            val category = Category()
            category.categoryId = -1
            category.category = "All"

            // Every rebuild resets the selection to All, even if another category had been chosen
            // before the list changed.
            vm.selectedCategory = category
            val categoryItemViewModel = CategoryItemViewModel(category) { selected: Category ->
                vm.selectedCategory = selected
                vm.listViewModel.onCategorySelect(selected)
                AppExecutors.executor.submit(vm.LoadCounterTask())
            }

            // Only the All item starts marked as selected, matching selectedCategory.
            categoryItemViewModel.selected.set(true)
            categoryItemViewList.add(categoryItemViewModel)

            for (item in categories) {
                categoryItemViewList.add(
                    CategoryItemViewModel(item) { selected: Category ->
                        vm.selectedCategory = selected
                        vm.listViewModel.onCategorySelect(selected)
                        AppExecutors.executor.submit(vm.LoadCounterTask())
                    }
                )
            }

            vm.listViewModel.activity.runOnUiThread(
                ListUpdateTask(0, vm, categoryItemViewList)
            )

            // After each rebuild the counters are reloaded for All, so the counter list follows
            // the reset selection.
            AppExecutors.executor.submit(vm.LoadCounterTask())
        }
    }
}
