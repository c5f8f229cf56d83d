/*
 * Handles the file picker's result by replacing the app's database file with the picked file. On
 * success a non-cancelable progress dialog appears. The picked URI must report type
 * application/octet-stream, and a database file must already exist on disk. The open database is
 * closed, the picked bytes are copied over the database file through file channels, and a
 * non-cancelable dialog then offers a restart. A bad file type or an unopenable stream ends with a
 * toast instead.
 */
package backup

import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.lanvevan.counter.room.AppRoomDatabase
import com.lanvevan.counter.view.backup.BackupFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import counter.update.RestartClickListener
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.nio.channels.FileChannel
import app.util.ActivityHelper

class BackupRestoreCallback(private val fragment: BackupFragment) :
    ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        // A canceled picker, or a result with no data, returns without showing anything.
        if (result.resultCode == Activity.RESULT_OK) {
            val data: Intent? = result.data
            if (null != data) {
                val activity = fragment.requireActivity()
                val progress = ProgressDialog(activity)
                progress.setMessage("Restoring Backup.Please wait...")
                progress.setCanceledOnTouchOutside(false)
                progress.setCancelable(false)
                progress.show()

                val uri = data.data
                // The check relies on the type the content provider reports, not on the file's
                // contents.
                if (uri != null && "application/octet-stream" == activity.contentResolver.getType(uri)) {

                    // The path is read without opening the database.
                    val databasePath =
                        activity.getDatabasePath(AppRoomDatabase.DATABASE_NAME).path
                    val databaseFile = File(databasePath)
                    if (databaseFile.exists()) {

                        // The cast to FileInputStream is what gives access to getChannel for the
                        // channel copy below.
                        val inputStream =
                            activity.contentResolver.openInputStream(uri) as FileInputStream?
                        if (inputStream != null) {
                            // The database is closed before its file is overwritten, so the Room
                            // instance does not keep the file open while the bytes are replaced.
                            AppRoomDatabase.getInstance(activity).close()
                            // Opening without append truncates the database file, so the backup
                            // replaces its contents entirely. A shorter backup leaves no old tail
                            // behind.
                            val databaseOutput = FileOutputStream(databasePath)
                            var source: FileChannel? = null
                            var destination: FileChannel? = null
                            try {
                                source = inputStream.channel
                                destination = databaseOutput.channel
                                // The copy starts at position 0 and requests the source's whole
                                // size in one call.
                                source.transferTo(
                                    0,
                                    source.size(),
                                    destination
                                )
                            } finally {
                                // The nested finally closes the destination even if closing the
                                // source throws.
                                try {
                                    source?.close()
                                } finally {
                                    destination?.close()
                                }
                            }
                        } else {
                            ActivityHelper.showMessage(activity, Toast.LENGTH_SHORT, "Restore Failed")
                            // Nothing was closed or restored, so no restart is asked for.
                            progress.dismiss()
                            return
                        }
                        // Reached once the copy ran.
                        progress.dismiss()
                        val alertDialogBuilder = MaterialAlertDialogBuilder(activity)
                        alertDialogBuilder.setTitle("RESTORE COMPLETION")
                        // With cancel disabled, the dialog can only be left through OK, which
                        // triggers RestartClickListener.
                        alertDialogBuilder.setCancelable(false)
                        alertDialogBuilder.setMessage("Application will be restarted to complete process.")
                        val alertDialog = alertDialogBuilder.create()
                        alertDialog.setCanceledOnTouchOutside(false)
                        alertDialogBuilder.setPositiveButton(
                            "OK",
                            RestartClickListener(activity)
                        )
                        alertDialogBuilder.show()
                        // This runs as soon as the dialog is shown, not when OK is pressed.
                        AppRoomDatabase.destroyInstance()
                    }
                } else {
                    progress.dismiss()
                    ActivityHelper.showMessage(activity, Toast.LENGTH_SHORT, "Please select valid file")
                }
            }
        }
    }

}
