/*
 * Base class for screens that applies a slide-in transition on creation and takes over activity
 * and permission results. Both result callbacks are final, so subclasses add behaviour only
 * through prepareResult. prepareResult runs before every activity result is handled.
 */
package app.ui

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.counter.menu.ActivityRunnable
import com.lanvevan.counter.R

abstract class BaseActivity : AppCompatActivity() {
    abstract fun prepareResult()
    final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        prepareResult()
        // For request code 112, a missing result intent posts the "Path not found" message on the
        // UI thread. Every other request code goes to the superclass.
        if (requestCode == 112) {
            if (data == null) this.runOnUiThread(ActivityRunnable(this, "Path not found! Please try again"))
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    final override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == 111) {
            // No permission callback is available here, so both outcomes fail.
            if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
        // Permission results for any request code other than 111 fall through to the default
        // handling.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
}
