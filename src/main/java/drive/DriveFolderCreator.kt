package drive

import android.content.Context
import com.google.api.services.drive.model.File
import java.util.concurrent.Callable

/** Finds the Drive folder with this name (inside parentId when given), creating it if missing. */
class DriveFolderCreator(val context: Context, val name: String, val parentId: String?) : Callable<File?> {

    // One lookup at a time, so workers running together don't each create the same folder.
    override fun call(): File? {
        synchronized(DriveFolderCreator::class.java) {
            return findOrCreate()
        }
    }

    private fun findOrCreate(): File? {
        val drive = DriveService.get(context)
        var query = "mimeType='${DriveService.FOLDER_MIME_TYPE}' and name='$name' and trashed=false"
        if (parentId != null) {
            query += " and '$parentId' in parents"
        }
        val found = drive.files().list()
            .setQ(query)
            .setSpaces("drive")
            .setFields("files(id, name)")
            .execute().files
        if (!found.isNullOrEmpty()) {
            return found[0]
        }
        val metadata = File()
            .setName(name)
            .setMimeType(DriveService.FOLDER_MIME_TYPE)
        if (parentId != null) {
            metadata.parents = listOf(parentId)
        }
        return drive.files().create(metadata).setFields("id, name").execute()
    }
}
