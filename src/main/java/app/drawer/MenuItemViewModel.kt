/*
 * Wraps one MenuItem and the drawer callback for binding, and decides whether the item's icon is
 * shown.
 */
package app.drawer

import android.app.Activity
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.binding.BindingAware
import com.lanvevan.counter.R

class MenuItemViewModel(
    val activity: Activity, menuItem: MenuItem,
    drawerCallback: DrawerCallback
) :
    BindingAware {
    val drawerCallback: DrawerCallback
    val menuItem: ObservableField<MenuItem>
    val iconVisible: ObservableBoolean

    init {
        this.drawerCallback = drawerCallback
        this.menuItem = ObservableField<MenuItem>()
        this.iconVisible = ObservableBoolean()
        this.menuItem.set(menuItem)
        this.iconVisible.set(true)
        // The placeholder drawable marks an item with no icon, so only that value hides the icon.
        if (menuItem.icon == R.drawable.ic_placeholder) {
            this.iconVisible.set(false)
        }
    }
}
