/*
 * Holds the observable state of the counter list screen. This covers the category and counter
 * lists, each starting as an empty list of binding items, and an empty-state item that opens the
 * add-counter screen when clicked.
 */
package app.counter.model

import android.app.Activity
import androidx.databinding.ObservableField
import androidx.fragment.app.FragmentActivity
import app.binding.BindingAware
import app.state.ItemViewModel
import com.lanvevan.counter.R
import com.lanvevan.counter.room.entity.Category

class CounterListViewModel(activity: FragmentActivity) {
    val activity: Activity = activity
    val categoryListState = ObservableField<CategoryViewTypes>()
    val counterListState = ObservableField<CounterViewTypes>()
    val emptyState = ItemViewModel(false).apply {
        iconRes.set(R.drawable.ic_add_box)
        title.set("No counters yet!\nPress + to add one")
        subtitle.set("")
        onClick = AddCounterNavigator
    }

    init {
        categoryListState.set(CategoryViewTypes(ArrayList<BindingAware>()))
        counterListState.set(CounterViewTypes(ArrayList<BindingAware>()))
    }

    /**
     * Marks each category row whose id equals the selected category's id and clears the rest.
     * Choosing id -1 selects only the row with id -1. If the selected id matches no row, none
     * stays selected. Rows that are not CategoryItemViewModel are skipped.
     */
    fun onCategorySelect(selectedCategory: Category) {
        categoryListState.get()?.viewModels?.let {
            if (it.size > 0) {
                it.forEach { item ->
                    if (item is CategoryItemViewModel) {
                        item.category.get()?.let { model ->
                            val selected = if (selectedCategory.categoryId == -1)
                                model.categoryId == -1
                            else model.categoryId == selectedCategory.categoryId
                            item.selected.set(selected)
                        }
                    }
                }
            }
        }
    }
}
