/*
 * Adapter for the drawer list. getViewTypes maps each row class to the layout id used for it.
 */
package app.drawer

import app.binding.BindingAdapter
import app.binding.BindingAware
import app.items.FooterItem
import app.items.SeparatorItem
import app.items.SpaceItem
import com.lanvevan.counter.R

/** The drawer's rows; each row class picks its layout. */
class DrawerAdapter(items: List<BindingAware>) : BindingAdapter(items) {
    /**
     * The keys are exact classes, so a row whose class is not listed, including a subclass of a
     * listed class, has no layout here.
     */
    private val viewTypes = hashMapOf<Class<*>, Int>(
        SeparatorItem::class.java to R.layout.divider_item,
        CompanyHeader::class.java to R.layout.navigation_drawer_company_item,
        MenuItemViewModel::class.java to R.layout.navigation_drawer_item,
        DriveAccountHeader::class.java to R.layout.navigation_drawer_backup_item,
        SpaceItem::class.java to R.layout.heading_divider_item,
        FooterItem::class.java to R.layout.empty_item
    )

    /**
     * Returns the same map on every call rather than building a new one.
     */
    override fun getViewTypes(): HashMap<Class<*>, Int> = viewTypes
}
