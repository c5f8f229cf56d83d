/*
 * Maps each settings row class (theme, backup, app version title) to the layout resource that the
 * BindingAdapter base receives from getViewTypes.
 */
package listing

import app.backup.BackupSettingItem
import app.binding.BindingAdapter
import app.binding.BindingAware
import app.theme.ItemViewState
import com.lanvevan.counter.R
import ui.TitleItem

/** The settings list: each row class picks its layout. */
class ToolbarEntry(items: List<BindingAware>) : BindingAdapter(items) {
    /**
     * An item whose class is not a key here has no layout in this map.
     */
    private val viewTypes = hashMapOf<Class<*>, Int>(
        ItemViewState::class.java to R.layout.theme_item,
        BackupSettingItem::class.java to R.layout.backup_setting_item,
        TitleItem::class.java to R.layout.app_version_item
    )

    override fun getViewTypes(): HashMap<Class<*>, Int> = viewTypes
}
