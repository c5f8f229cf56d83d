/*
 * Dialog button handler that dismisses its dialog and launches a content picker accepting any file
 * type. The result goes to the fragment's filePickerLauncher.
 */
package backup

import android.content.DialogInterface
import android.content.Intent
import com.lanvevan.counter.view.backup.BackupFragment

class PickFileDialogListener(private val fragment: BackupFragment) : DialogInterface.OnClickListener {

    override fun onClick(dialogInterface: DialogInterface, which: Int) {
        dialogInterface.dismiss()
        val filePickerIntent = Intent(Intent.ACTION_GET_CONTENT)
        filePickerIntent.type = "*/*"
        fragment.filePickerLauncher.launch(filePickerIntent)

    }
}
