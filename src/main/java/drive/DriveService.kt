package drive

import android.content.Context
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.api.client.http.javanet.NetHttpTransport
import com.google.api.client.json.gson.GsonFactory
import com.google.api.services.drive.Drive
import com.google.api.services.drive.model.File

/**
 * The Drive v3 service of the signed-in account. The server's address is the setting
 * "drive.rootUrl" (a system property), by default a Drive server on this machine.
 */
object DriveService {
    const val DEFAULT_ROOT_URL = "http://127.0.0.1:8731/"
    const val FOLDER_MIME_TYPE = "application/vnd.google-apps.folder"

    @JvmStatic
    fun get(context: Context): Drive {
        val account = GoogleSignIn.getLastSignedInAccount(context)
        return Drive.Builder(NetHttpTransport(), GsonFactory.getDefaultInstance()) { request ->
            // The account's address stands in for its OAuth token.
            account?.email?.let { request.headers.authorization = "Bearer $it" }
        }
            .setRootUrl(System.getProperty("drive.rootUrl", DEFAULT_ROOT_URL))
            .setApplicationName("myCounter")
            .build()
    }

    /** The files in a folder, newest first, with the fields the backup lists show. */
    @JvmStatic
    fun listFolder(context: Context, folderId: String): List<File> {
        return get(context).files().list()
            .setQ("'$folderId' in parents and trashed=false")
            .setSpaces("drive")
            .setOrderBy("modifiedTime desc")
            .setFields("files(id, name, mimeType, modifiedTime, size)")
            .execute().files ?: emptyList()
    }
}
