/*
 * Uploads every entry of a local image folder to a Drive folder under myCounter and keeps the
 * local files. It runs under the same conditions as the backup upload: auto backup on or
 * isBackupNow set, a connected network, and a Google account that has signed in before.
 * localDirectory and driveFolderName are open, so a subclass can run this same flow on a different
 * folder pair; by default they give the image directory and Image. Folder creation and each upload
 * are awaited one after another on the worker thread.
 */
package com.lanvevan.counter.workmanager.backup

import android.content.Context
import android.net.ConnectivityManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.google.android.gms.auth.api.signin.GoogleSignIn
import comparator.ImageFileComparator
import app.core.AppExecutors
import drive.DriveFolderCreator
import drive.DriveImageUploader
import auth.AppLog.logError
import prefs.PreferenceStore
import app.counter.menu.FileLocations
import java.io.File
import java.util.Collections
import java.util.concurrent.ExecutionException

open class UploadImageWorkManager(
    context: Context,
    parameters: WorkerParameters
) :

    Worker(context, parameters) {

    /** The local folder uploaded, and the Drive folder under myCounter it goes to. */
    open fun localDirectory(): String = FileLocations.getImageDirectory(applicationContext)

    open val driveFolderName = "Image"

    override fun doWork(): Result {
        // Auto backup counts as on unless it was stored as false, and an isBackupNow input of true
        // forces the run anyway.
        var isAutoBackup =
            PreferenceStore.preferences.getBoolean("isAutoBackup", true)
        if (inputData != null) {
            val isBackupNow = inputData.getBoolean("isBackupNow", false)
            if (isBackupNow) {
                isAutoBackup = true
            }
        }
        if (isAutoBackup) {
            val connectivityManager =
                applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = connectivityManager.activeNetworkInfo
            val isConnected = networkInfo != null && networkInfo.isConnected
            // A missing network, account or file list ends the run with success rather than a
            // retry.
            if (isConnected) {
                val googleSignInAccount =
                    GoogleSignIn.getLastSignedInAccount(applicationContext)
                if (googleSignInAccount != null) {
                    val fileList = ArrayList<File?>()
                    val imageDirectory = localDirectory()
                    // A null from listFiles, returned for a missing or unreadable folder, leaves
                    // the list empty.
                    val files = File(imageDirectory).listFiles()
                    if (files != null && files.isNotEmpty())
                        Collections.addAll(fileList, *files)
                    if (fileList.size > 0) {
                        // Upload order follows ImageFileComparator, and no filter is applied, so
                        // every entry the folder lists is uploaded.
                        fileList.sortWith(ImageFileComparator())
                        val driveFolderCreator = DriveFolderCreator(
                            applicationContext, "myCounter",
                            null
                        )
                        val executor = AppExecutors.executor
                        // get blocks until DriveFolderCreator finishes, and turns any failure into
                        // an ExecutionException for the catch below.
                        var future = executor.submit(driveFolderCreator)
                        try {
                            var folder = future.get()
                            if (folder != null) {
                                // The folder named by driveFolderName is created with myCounter's
                                // id as its parent.
                                val imageDrive = DriveFolderCreator(
                                    applicationContext, driveFolderName,
                                    folder.id
                                )
                                future = executor.submit(imageDrive)
                                folder = future.get()
                                if (folder != null) {
                                    for (imageFile in fileList) {
                                        if (imageFile != null) {
                                            val driveImageUploader = DriveImageUploader(
                                                applicationContext, folder.id, imageFile
                                            )
                                            // Each upload is awaited, so its error reaches the catch
                                            // below; local images are kept.
                                            AppExecutors.executor
                                                .submit(driveImageUploader).get()
                                        }
                                    }
                                }
                            }
                        } catch (e: ExecutionException) {
                            // A folder or upload that failed is tried again later.
                            logError(e)
                            return Result.retry()
                        } catch (e: InterruptedException) {
                            // An interruption is only logged, and the run reports success.
                            logError(e)
                        }
                    }
                }
            }
        }
        return Result.success()
    }

}
