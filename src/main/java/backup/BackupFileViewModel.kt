/*
 * Turns one backup entry into a row title and subtitle. Type 2 reads a local file and type 1 a
 * Drive file. For both, the title is the name before its first dot, and dates use a 12-hour US
 * format with an AM/PM marker. Any other type leaves both fields unset.
 */
package backup

import android.app.Activity
import androidx.databinding.ObservableField
import app.binding.BindingAware
import java.text.Format
import java.text.SimpleDateFormat
import java.util.Locale

class BackupFileViewModel(val activity: Activity, val item: BackupEntry) : BindingAware {
    val title = ObservableField<String>()
    val subtitle = ObservableField<String>()

    init {
        val format: Format = SimpleDateFormat("dd MMM yyyy hh:mm a", Locale.US)
        // type 2: local backup file, type 1: Drive backup file
        if (item.type == 2) {
            var fileName = item.file.name
            if (fileName.contains(".")) {
                // Splitting "counter.backup.db" on dots gives "counter" as the first part, which
                // becomes the title.
                val split = fileName.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                if (split.size > 0) {
                    fileName = split[0]
                    title.set(fileName)
                }
            } else {
                title.set(fileName)
            }
            val date = format.format(item.file.lastModified())
            // The size is given in kilobytes as a Double, so a 2048-byte file shows "2.0  KB".
            val value = item.file.length() / 1024.toDouble()
            val size = "$value  KB"
            subtitle.set("$date - $size")
        } else if (item.type == 1) {
            var fileName = item.driveFile.name
            if (fileName.contains(".")) {
                val split = fileName.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                if (split.size > 0) {
                    fileName = split[0]
                    title.set(fileName)
                }
            } else {
                title.set(fileName)
            }
            // Drive entries show only the modified time, read as epoch milliseconds, with no size.
            subtitle.set(format.format(item.driveFile.modifiedTime.value))
        }
    }
}
