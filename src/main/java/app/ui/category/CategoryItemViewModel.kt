/*
 * Row model for one category: it keeps the category, its list position, its fragment, and the
 * uppercased first character of its name.
 */
package app.ui.category

import androidx.databinding.ObservableField
import androidx.fragment.app.Fragment
import app.binding.BindingAware
import com.lanvevan.counter.common.category.CategoryFragment
import com.lanvevan.counter.room.entity.Category

class CategoryItemViewModel(
    mFragment: CategoryFragment,
    mCategory: Category,
    val position: Int
) : BindingAware {
    val fragment: Fragment = mFragment

    val category = ObservableField<Category>()
    val initial = ObservableField<String>()

    init {
        category.set(mCategory)
        // first() needs a non-empty name; "sport" gives "S".
        mCategory.category.first().toString().uppercase().let {
            initial.set(it)
        }
    }


}
