package backup

import com.google.api.services.drive.model.File

/**
 * One backup of the backup lists: type 1 is a Drive file (driveFile), type 2 a local file (file).
 */
class BackupEntry(val type: Int, private val localFile: java.io.File?, private val remoteFile: File?) {
    val file: java.io.File
        get() = localFile!!
    val driveFile: File
        get() = remoteFile!!
}
