package app.storage

import android.app.Activity
import android.content.ContentValues
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.annotation.RequiresApi
import java.io.File

/**
 * Copies a report into the shared storage (Android 10 and later), e.g. Documents/myCounter/...
 */
object MediaStoreHelper {

    /**
     * Creates a new PDF entry named fileName in relativePath of the shared files collection and
     * returns its Uri, or null if the resolver refuses it.
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    fun createDocumentUri(activity: Activity, fileName: String, relativePath: String): Uri? {
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            put(MediaStore.MediaColumns.MIME_TYPE, "application/pdf")
            put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath)
        }
        return activity.contentResolver.insert(MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), values)
    }

    /** Writes the bytes of the file at sourcePath to the entry at targetUri. */
    fun writeToDocument(activity: Activity, sourcePath: String, targetUri: String) {
        activity.contentResolver.openOutputStream(Uri.parse(targetUri))?.use { output ->
            File(sourcePath).inputStream().use { input -> input.copyTo(output) }
        }
    }
}
