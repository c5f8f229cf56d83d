/*
 * Wraps one category for a selectable list row; selected starts false and is switched by
 * CounterListViewModel.onCategorySelect.
 */
package app.counter.model

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.binding.BindingAware
import com.lanvevan.counter.room.entity.Category

class CategoryItemViewModel(category: Category, val onSelect: (Category) -> Unit) : BindingAware {
    val category = ObservableField<Category>()

    val selected = ObservableBoolean(false)

    init {
        this.category.set(category)
    }
}
