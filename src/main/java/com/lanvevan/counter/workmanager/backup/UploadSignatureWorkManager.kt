package com.lanvevan.counter.workmanager.backup

import android.content.Context
import androidx.work.WorkerParameters
import app.counter.menu.FileLocations

/** Uploads the local signatures into myCounter/Signature on Drive, as the image worker does images. */
class UploadSignatureWorkManager(context: Context, parameters: WorkerParameters) :
    UploadImageWorkManager(context, parameters) {

    override fun localDirectory(): String = FileLocations.getSignatureDirectory(applicationContext)

    override val driveFolderName = "Signature"
}
