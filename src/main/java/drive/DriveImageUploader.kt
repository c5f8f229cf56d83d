package drive

import android.content.Context
import com.google.api.services.drive.model.File
import java.net.URLConnection
import java.util.concurrent.Callable

/** Uploads an image file into the Drive folder folderId, typed by its file name. */
class DriveImageUploader(val context: Context, val folderId: String, val file: java.io.File) : Callable<File?> {

    override fun call(): File? {
        val mimeType = URLConnection.guessContentTypeFromName(file.name) ?: "image/*"
        return DriveFileUploader(context, folderId, file, mimeType).call()
    }
}
