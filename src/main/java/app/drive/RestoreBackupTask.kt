/*
 * Restores the app database from a backup on a worker thread. It opens a stream from Drive or from
 * a local file, closes Room, overwrites the database file with the stream's bytes, and reopens it.
 * It then queues workers for images, signatures and order PDFs, and restarts at SplashActivity.
 * The progress dialog is dismissed on the UI thread on success, on a copy error, and when no
 * stream opens.
 */
package app.drive

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.core.AppExecutors
import app.counter.menu.ActivityRunnable
import com.lanvevan.counter.room.AppRoomDatabase
import com.lanvevan.counter.view.googledrive.GetBackupImageWorker
import com.lanvevan.counter.view.googledrive.GetBackupOrderPdfWorker
import com.lanvevan.counter.view.googledrive.GetBackupSignatureWorker
import com.lanvevan.counter.view.splash.SplashActivity
import backup.BackupEntry
import auth.AppLog
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.lang.ref.WeakReference
import java.util.concurrent.ExecutionException

/**
 * The activity is held weakly so the running task does not keep it alive; each use reads it back
 * through activityRef.
 */
class RestoreBackupTask(activity: Activity, val backup: BackupEntry, val progressDialog: ProgressDialog) :
    Runnable {
    val activityRef: WeakReference<Activity> = WeakReference(activity)

    override fun run() {
        // Type 1 fetches the Drive file by its id and type 2 opens the local file. Any other type,
        // or an error while opening, gives null and leads to the failure branch.
        val stream =
            if (backup.type == 1) {
                val inputStreamFuture = AppExecutors.executor.submit(FetchBackupStreamTask(activityRef.get() as Context, backup.driveFile.id))
                try {
                    // Blocks this thread until the fetch finishes; a failure inside the fetch
                    // arrives wrapped in ExecutionException.
                    inputStreamFuture.get()
                } catch (e: ExecutionException) {
                    AppLog.logError(e)
                    null
                } catch (e: InterruptedException) {
                    AppLog.logError(e)
                    null
                }
            } else if (backup.type == 2) {
                try {
                    FileInputStream(backup.file)
                }catch (e: FileNotFoundException){
                    AppLog.logError(e)
                    null
                }
            } else null

        if (stream != null) {
            var outputStream: OutputStream? = null
            // The open database is closed before its file is overwritten; the path is read without
            // opening it again.
            AppRoomDatabase.getInstance(activityRef.get() as Context).close()
            val path = (activityRef.get() as Context).getDatabasePath(AppRoomDatabase.DATABASE_NAME).path
            val file = File(path)
            // The copy runs only when a database file already exists; that file is deleted and
            // then created again by FileOutputStream.
            if (file.exists()) {
                file.delete()
                try {
                    outputStream = FileOutputStream(file)
                    var bytes: Int
                    val buffer = ByteArray(19384)
                    // Copies until read returns 0 or -1, writing only the bytes read in each pass.
                    // For example, a 40000-byte stream needs at least three reads, such as 19384,
                    // 19384 and 1232.
                    while (stream.read(buffer).also { bytes = it } > 0) {
                        outputStream.write(buffer, 0, bytes)
                    }
                    // Reopens the database over the newly written file before the workers are
                    // queued and the app restarts.
                    AppRoomDatabase.refreshInstance(activityRef.get() as Context)
                    //Now get backup images
                    val getBackupImageWorker = OneTimeWorkRequest.Builder(GetBackupImageWorker::class.java).build()
                    WorkManager.getInstance(activityRef.get() as Context).enqueue(getBackupImageWorker)
                    //Now get backup sign
                    val getSignWorker = OneTimeWorkRequest.Builder(GetBackupSignatureWorker::class.java).build()
                    WorkManager.getInstance(activityRef.get() as Context).enqueue(getSignWorker)
                    //Now get order pdfs
                    val getOrderPdfWorker = OneTimeWorkRequest.Builder(GetBackupOrderPdfWorker::class.java).build()
                    WorkManager.getInstance(activityRef.get() as Context).enqueue(getOrderPdfWorker)
                    (activityRef.get() as Activity).runOnUiThread {
                        progressDialog.dismiss()
                    }
                    val intent = Intent(activityRef.get() as Context, SplashActivity::class.java).apply {
                        // NEW_TASK together with CLEAR_TASK drops the current task, so the app
                        // starts again at SplashActivity.
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    }
                    (activityRef.get() as Context).startActivity(intent)
                } catch (e: IOException) {
                    (activityRef.get() as Activity).runOnUiThread {
                        progressDialog.dismiss()
                    }
                    AppLog.logError(e)
                } finally {
                    // Both streams are closed whether or not the copy succeeded.
                    try {
                        stream.close()
                        outputStream?.close()
                    } catch (e: IOException) {
                        AppLog.logError(e)
                    }
                }
            }
        } else {
            (activityRef.get() as Activity).runOnUiThread {
                progressDialog.dismiss()
            }
            (activityRef.get() as Activity).runOnUiThread(ActivityRunnable(activityRef.get() as Activity, "Restore Failed"))
        }
    }
}
