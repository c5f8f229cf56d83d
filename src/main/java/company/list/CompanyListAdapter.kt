package company.list

import app.binding.BindingAdapter
import app.binding.BindingAware
import app.company.add.PlaceholderItem
import com.lanvevan.counter.R

/** Rows of the select-company sheet: one per company, or the "no company" placeholder. */
class CompanyListAdapter(items: List<BindingAware>) : BindingAdapter(items) {
    private val viewTypes = hashMapOf<Class<*>, Int>(
        CompanyItem::class.java to R.layout.select_company_item,
        PlaceholderItem::class.java to R.layout.no_company_item
    )

    override fun getViewTypes(): HashMap<Class<*>, Int> = viewTypes
}
