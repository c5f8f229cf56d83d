package auth

import android.util.Log

/**
 * The app's log switch: debug lines are written only while enabled (AppController turns it off at
 * start); errors are always written.
 */
object AppLog {
    private const val TAG = "myCounter"

    @JvmStatic
    var enabled = false

    @JvmStatic
    fun d(message: String) {
        if (enabled) Log.d(TAG, message)
    }

    @JvmStatic
    fun logError(e: Throwable) {
        Log.e(TAG, e.message, e)
    }
}
