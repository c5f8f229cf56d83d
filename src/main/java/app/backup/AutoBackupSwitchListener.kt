package app.backup

import android.widget.CompoundButton
import prefs.PreferenceStore

/** Stores the auto-backup switch and shows the details text only while it is on. */
class AutoBackupSwitchListener(private val item: BackupSettingItem) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        PreferenceStore.editor.putBoolean("isAutoBackup", isChecked)
        PreferenceStore.editor.apply()
        item.autoBackupEnabled.set(isChecked)
        item.autoBackupVisible.set(isChecked)
    }
}
