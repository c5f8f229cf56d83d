package com.lanvevan.counter.view.googledrive

import android.content.Context
import androidx.work.WorkerParameters
import app.counter.menu.FileLocations

/** Gets the backed-up order PDFs from Drive myCounter/EXPENSE PDF. */
class GetBackupOrderPdfWorker(context: Context, parameters: WorkerParameters) :
    GetBackupFolderWorker(context, parameters) {

    override val folderName = "EXPENSE PDF"

    override fun localDirectory(): String = FileLocations.getPdfDirectory(applicationContext)
}
