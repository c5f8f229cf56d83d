package app.backup

import android.app.Activity
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.binding.BindingAware
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.lanvevan.counter.R
import prefs.PreferenceStore

/**
 * The backup row of the settings list: the auto-backup switch (stored as "isAutoBackup", which the
 * upload workers read with default true), its details text, and where backups go.
 */
class BackupSettingItem(val activity: Activity) : BindingAware {
    val autoBackupEnabled = ObservableBoolean()
    val autoBackupVisible = ObservableBoolean()
    val backupLocation = ObservableField<String>()
    val switchListener = AutoBackupSwitchListener(this)

    init {
        val isAutoBackup = PreferenceStore.preferences.getBoolean("isAutoBackup", true)
        autoBackupEnabled.set(isAutoBackup)
        autoBackupVisible.set(isAutoBackup)
        // The signed-in Drive account, or "No account linked".
        val account = GoogleSignIn.getLastSignedInAccount(activity)
        backupLocation.set(account?.email ?: activity.getString(R.string.no_account_linked))
    }
}
