/*
 * Points the shared Drive download at the Signature folder; each downloaded file keeps its Drive
 * name inside the FileLocations signature directory, which is resolved again for every file.
 */
package com.lanvevan.counter.view.googledrive

import android.content.Context
import androidx.work.WorkerParameters
import app.counter.menu.FileLocations

/** Gets the backed-up signatures from Drive myCounter/Signature. */
class GetBackupSignatureWorker(context: Context, parameters: WorkerParameters) :
    GetBackupFolderWorker(context, parameters) {

    override val folderName = "Signature"

    override fun localDirectory(): String = FileLocations.getSignatureDirectory(applicationContext)
}
