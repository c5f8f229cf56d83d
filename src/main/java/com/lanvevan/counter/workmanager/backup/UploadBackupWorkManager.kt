/*
 * Uploads the local backup files to the Drive folder myCounter/Backup and deletes each local file
 * once its upload returns a result. It runs only when auto backup is on or the input asks for an
 * immediate backup, a network is connected, and a Google account has signed in before. Folder
 * creation and each upload are submitted to the shared AppExecutors executor and awaited in turn,
 * so they happen strictly one after another on the worker thread.
 */
package com.lanvevan.counter.workmanager.backup

import android.content.Context
import android.net.ConnectivityManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.google.android.gms.auth.api.signin.GoogleSignIn
import comparator.BackupFileComparator
import app.core.AppExecutors
import drive.DriveFileUploader
import drive.DriveFolderCreator
import auth.AppLog.logError
import prefs.PreferenceStore
import app.counter.menu.FileLocations
import java.io.File
import java.util.Collections
import java.util.concurrent.ExecutionException

open class UploadBackupWorkManager(
    context: Context,
    parameters: WorkerParameters
) :

    Worker(context, parameters) {

    override fun doWork(): Result {
        // Auto backup counts as on unless the preference was stored as false.
        var isAutoBackup =
            PreferenceStore.preferences.getBoolean("isAutoBackup", true)
        if (inputData != null) {
            // An isBackupNow input of true runs the upload even when auto backup is switched off.
            val isBackupNow = inputData.getBoolean("isBackupNow", false)
            if (isBackupNow) {
                isAutoBackup = true
            }
        }
        if (isAutoBackup) {
            val connectivityManager =
                applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = connectivityManager.activeNetworkInfo
            // With no connected network, and likewise with no signed-in account or no files, the
            // worker still returns success, so nothing is retried until the work is enqueued
            // again.
            val isConnected = networkInfo != null && networkInfo.isConnected
            if (isConnected) {
                val googleSignInAccount =
                    GoogleSignIn.getLastSignedInAccount(applicationContext)
                if (googleSignInAccount != null) {
                    val fileList = ArrayList<File?>()
                    val backupDirectory = FileLocations.getBackupDirectory(applicationContext)
                    // listFiles returns null when the directory is missing or unreadable, which
                    // leaves the list empty.
                    val files = File(backupDirectory).listFiles()
                    if (files != null && files.isNotEmpty())
                        Collections.addAll(fileList, *files)
                    if (fileList.size > 0) {
                        // Files are uploaded in the order that BackupFileComparator gives.
                        fileList.sortWith(BackupFileComparator())
                        // A null parent makes this the top-level myCounter folder, and its id then
                        // becomes the parent of Backup.
                        val driveFolderCreator = DriveFolderCreator(
                            applicationContext, "myCounter",
                            null
                        )
                        val executor = AppExecutors.executor
                        // get blocks the worker thread until DriveFolderCreator finishes, and
                        // rethrows any failure wrapped in ExecutionException.
                        var future = executor.submit(driveFolderCreator)
                        try {
                            var folder = future.get()
                            if (folder != null) {
                                val backupDrive = DriveFolderCreator(
                                    applicationContext, "Backup",
                                    folder.id
                                )
                                future = executor.submit(backupDrive)
                                folder = future.get()
                                if (folder != null) {
                                    for (backupFile in fileList) {
                                        if (backupFile != null) {
                                            val driveFileUploader = DriveFileUploader(
                                                applicationContext, folder.id, backupFile,
                                                "application/*"
                                            )
                                            future = AppExecutors.executor
                                                .submit(driveFileUploader)
                                            if (future != null) {
                                                val uploadedFile = future.get()
                                                // Only a non-null upload result deletes the local
                                                // copy, so a file whose upload returned null stays
                                                // for the next run.
                                                if (uploadedFile != null) {
                                                    if (backupFile.exists()) {
                                                        backupFile.delete()
                                                    }
                                                }
                                            }

                                        }
                                    }
                                }
                            }
                        } catch (e: ExecutionException) {
                            // An error at any Drive step stops the remaining uploads; files
                            // already uploaded stay deleted and the rest are tried again later.
                            logError(e)
                            return Result.retry()
                        } catch (e: InterruptedException) {
                            // An interruption is only logged, and the run then falls through to
                            // success.
                            logError(e)
                        }
                    }
                }
            }
        }
        return Result.success()
    }

}
