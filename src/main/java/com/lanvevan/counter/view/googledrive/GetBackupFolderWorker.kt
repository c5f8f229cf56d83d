/*
 * Subclasses supply only folderName and localDirectory. doWork checks connectivity and the last
 * signed-in account, then resolves myCounter and the named folder under it through
 * DriveFolderCreator, and streams each listed file into a local file of the same name.
 */
package com.lanvevan.counter.view.googledrive

import android.content.Context
import android.net.ConnectivityManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import auth.AppLog
import com.google.android.gms.auth.api.signin.GoogleSignIn
import drive.DriveFolderCreator
import drive.DriveService
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * After a restore, copies the files of the Drive folder myCounter/<folderName> into a local
 * directory, the reverse of the upload workers. Offline or signed out it does nothing.
 */
abstract class GetBackupFolderWorker(context: Context, parameters: WorkerParameters) :
    Worker(context, parameters) {

    abstract val folderName: String

    abstract fun localDirectory(): String

    override fun doWork(): Result {
        val connectivityManager =
            applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        if (networkInfo == null || !networkInfo.isConnected ||
            GoogleSignIn.getLastSignedInAccount(applicationContext) == null
        ) {
            return Result.success()
        }
        try {
            // A null from either lookup ends the work as success without touching any local file.
            val folder = DriveFolderCreator(applicationContext, "myCounter", null).call() ?: return Result.success()
            val subFolder = DriveFolderCreator(applicationContext, folderName, folder.id).call() ?: return Result.success()
            val drive = DriveService.get(applicationContext)
            for (driveFile in DriveService.listFolder(applicationContext, subFolder.id)) {
                // FileOutputStream truncates an existing local file of that name, and use closes
                // both streams even when the copy throws.
                drive.files().get(driveFile.id).executeMediaAsInputStream().use { input ->
                    FileOutputStream(File(localDirectory(), driveFile.name)).use { output -> input.copyTo(output) }
                }
            }
        } catch (e: IOException) {
            // An IOException, including one from a missing local directory, stops the loop after
            // the files already copied and is only logged; success is still returned, so
            // WorkManager does not retry.
            AppLog.logError(e)
        }
        return Result.success()
    }
}
