/*
 * Uploads the PDF files in the local PDF directory to the Drive folder myCounter/EXPENSE PDF with
 * the application/pdf type, and keeps the local files. It runs only when auto backup is on or
 * isBackupNow is set, a network is connected, and a Google account has signed in before. Each
 * Drive step is submitted to the shared executor and awaited before the next one starts, so an
 * error at any step ends the run with a retry.
 */
package com.lanvevan.counter.workmanager.backup

import android.content.Context
import android.net.ConnectivityManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.google.android.gms.auth.api.signin.GoogleSignIn
import comparator.PdfFileComparator
import app.core.AppExecutors
import drive.DriveFileUploader
import drive.DriveFolderCreator
import auth.AppLog.logError
import prefs.PreferenceStore
import app.counter.menu.FileLocations
import java.io.File
import java.util.concurrent.ExecutionException

open class UploadOrderPdfWorkManager(
    context: Context,
    parameters: WorkerParameters
) :

    Worker(context, parameters) {

    override fun doWork(): Result {
        var isAutoBackup =
            PreferenceStore.preferences.getBoolean("isAutoBackup", true)
        // An isBackupNow input of true overrides a switched-off auto backup preference.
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
            // Without a network or a signed-in account, the worker returns success and does
            // nothing until it is enqueued again.
            if (isConnected) {
                val googleSignInAccount =
                    GoogleSignIn.getLastSignedInAccount(applicationContext)
                if (googleSignInAccount != null) {
                    val fileList = ArrayList<File?>()
                    val pdfDirectory = FileLocations.getPdfDirectory(applicationContext)
                    val files = File(pdfDirectory).listFiles()
                    if (files != null) {
                        for (file in files) {
                            // Only names ending in lowercase .pdf are taken, so report.PDF or a
                            // file with no extension is skipped.
                            if (file.name.endsWith(".pdf"))
                                fileList.add(file)
                        }
                    }
                    if (fileList.size > 0) {
                        // Upload order follows PdfFileComparator.
                        fileList.sortWith(PdfFileComparator())
                        val driveFolderCreator = DriveFolderCreator(
                            applicationContext, "myCounter",
                            null
                        )
                        val executor = AppExecutors.executor
                        var future = executor.submit(driveFolderCreator)
                        try {
                            var folder = future.get()
                            if (folder != null) {
                                // Passing myCounter's id as the parent creates EXPENSE PDF inside
                                // that folder.
                                val pdfDrive = DriveFolderCreator(
                                    applicationContext, "EXPENSE PDF",
                                    folder.id
                                )
                                future = executor.submit(pdfDrive)
                                folder = future.get()
                                if (folder != null) {
                                    for (pdfFile in fileList) {
                                        if (pdfFile != null) {
                                            val pdfUploader = DriveFileUploader(
                                                applicationContext, folder.id, pdfFile, "application/pdf"
                                            )
                                            // Each upload is awaited, so its error reaches the catch
                                            // below; local PDFs are kept.
                                            AppExecutors.executor.submit(pdfUploader).get()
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
