package app.drive

import android.content.Context
import drive.DriveService
import java.io.InputStream
import java.util.concurrent.Callable

/** Opens the content of the Drive file fileId as a stream. */
class FetchBackupStreamTask(val context: Context, val fileId: String) : Callable<InputStream> {

    override fun call(): InputStream {
        return DriveService.get(context).files().get(fileId).executeMediaAsInputStream()
    }
}
