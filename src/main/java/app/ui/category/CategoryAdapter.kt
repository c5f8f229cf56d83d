/*
 * Gives BindingAdapter the layout for each row model class, so one adapter serves both the
 * category list and the colour palettes.
 */
package app.ui.category

import app.binding.BindingAdapter
import app.binding.BindingAware
import app.items.FooterItem
import com.lanvevan.counter.R

/**
 * Adapter of the category list and of the colour palettes.
 */
class CategoryAdapter(items: List<BindingAware>) : BindingAdapter(items) {
    /**
     * Built once per adapter; getViewTypes returns this same map on every call.
     */
    private val viewTypes = hashMapOf<Class<*>, Int>(
        ColorItem::class.java to R.layout.category_color_item,
        CategoryItemViewModel::class.java to R.layout.category_item,
        FooterItem::class.java to R.layout.empty_item
    )

    override fun getViewTypes(): HashMap<Class<*>, Int> = viewTypes
}
