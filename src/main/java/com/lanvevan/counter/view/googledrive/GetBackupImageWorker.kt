/*
 * Points the shared Drive download at the Image folder; localDirectory runs once per downloaded
 * file, resolving FileLocations.getImageDirectory each time.
 */
package com.lanvevan.counter.view.googledrive

import android.content.Context
import androidx.work.WorkerParameters
import app.counter.menu.FileLocations

/** Gets the backed-up images from Drive myCounter/Image. */
class GetBackupImageWorker(context: Context, parameters: WorkerParameters) :
    GetBackupFolderWorker(context, parameters) {

    override val folderName = "Image"

    override fun localDirectory(): String = FileLocations.getImageDirectory(applicationContext)
}
