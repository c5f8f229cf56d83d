package setting

import androidx.databinding.ObservableField
import androidx.fragment.app.FragmentActivity
import app.backup.BackupSettingItem
import app.theme.ItemViewState
import com.lanvevan.counter.R
import listing.ToolbarEntry
import ui.TitleItem

/** The settings screen's model: its list holds the theme row, the backup row and the app version row. */
class SettingToolbarItem(activity: FragmentActivity) {
    @JvmField
    val entry = ObservableField<ToolbarEntry>()

    init {
        entry.set(
            ToolbarEntry(
                listOf(
                    ItemViewState(activity),
                    BackupSettingItem(activity),
                    TitleItem(activity.getString(R.string.app_version_title))
                )
            )
        )
    }
}
