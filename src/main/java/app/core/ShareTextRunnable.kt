/*
 * Shares a plain-text message through ACTION_SEND via the system chooser.
 */
package app.core

import android.content.Context
import android.content.Intent
import android.text.TextUtils

class ShareTextRunnable(private val context: Context, private val message: String) : Runnable {
    override fun run() {
        val share = Intent()
        share.action = Intent.ACTION_SEND
        if (!TextUtils.isEmpty(message)) {
            // A non-empty message gets two trailing newlines. An empty one adds no text extra at
            // all.
            share.putExtra(Intent.EXTRA_TEXT, message + "\n\n")
        }
        share.type = "text/plain"
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(Intent.createChooser(share, "Send to"))
    }

}
