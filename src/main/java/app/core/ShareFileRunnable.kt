/*
 * Shares an optional file, plus any non-empty text, through ACTION_SEND and opens the system
 * chooser titled "Send to".
 */
package app.core

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils

class ShareFileRunnable(context: Activity, private val fileUri: Uri?) : Runnable {

    private val context: Context = context

    private val text: String = ""

    override fun run() {
        val share = Intent()
        share.action = Intent.ACTION_SEND
        // The read grant lets the chosen receiving app open the content URI.
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // A null fileUri shares the text alone.
        share.setDataAndType(fileUri, fileUri?.let { context.contentResolver.getType(it) })
        if (!TextUtils.isEmpty(text)) {
            share.putExtra(Intent.EXTRA_TEXT, text)
        }
        var mimeType = "text/*"
        if (fileUri != null) {
            share.putExtra(Intent.EXTRA_STREAM, fileUri)
            // A non-null URI always sets the type to PDF, whatever type the resolver reported
            // above.
            mimeType = "application/pdf"
        }
        share.type = mimeType
        // The context is an Activity, so the chooser starts inside its task.
        context.startActivity(Intent.createChooser(share, "Send to"))
    }
}
