package app.backup

import android.text.TextUtils
import android.view.View
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.binding2.BackupFileNameDialogBaseBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lanvevan.counter.workmanager.backup.BackupWorkManager
import prefs.PreferenceStore

/**
 * The file-name sheet's submit button: makes a local backup named after the input with
 * BackupWorkManager (<files>/myCounter/Backup/<name>.mycounter) and closes the sheet.
 */
class BackupConfirmListener(
    private val binding: BackupFileNameDialogBaseBinding,
    private val item: BackupSettingItem,
    private val dialog: BottomSheetDialog
) : View.OnClickListener {
    override fun onClick(view: View) {
        val fileName = binding.inputField.text?.toString()?.trim() ?: ""
        if (TextUtils.isEmpty(fileName)) {
            binding.inputField.error = "Please enter valid file name"
            return
        }
        // BackupWorkManager copies only while "isAllowBackup" is set; the user asked for this backup.
        PreferenceStore.editor.putBoolean("isAllowBackup", true)
        PreferenceStore.editor.apply()
        val request = OneTimeWorkRequest.Builder(BackupWorkManager::class.java)
            .setInputData(Data.Builder().putString("BackupFileName", fileName).build())
            .build()
        WorkManager.getInstance(item.activity.applicationContext).enqueue(request)
        dialog.dismiss()
    }
}
