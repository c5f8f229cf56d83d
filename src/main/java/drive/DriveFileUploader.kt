package drive

import android.content.Context
import com.google.api.client.http.FileContent
import com.google.api.services.drive.model.File
import java.util.concurrent.Callable

/** Uploads a local file into the Drive folder folderId; the result is the new Drive file. */
class DriveFileUploader(
    val context: Context,
    val folderId: String,
    val file: java.io.File,
    val mimeType: String
) : Callable<File?> {

    override fun call(): File? {
        val metadata = File()
            .setName(file.name)
            .setParents(listOf(folderId))
        val create = DriveService.get(context).files()
            .create(metadata, FileContent(mimeType, file))
            .setFields("id, name")
        // One multipart request instead of a resumable session.
        create.mediaHttpUploader.isDirectUploadEnabled = true
        return create.execute()
    }
}
