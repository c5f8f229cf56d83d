package app.util

import android.content.Context
import android.widget.Toast

/** Shows a short message to the user as a toast; duration is a Toast length (0 is short). */
object ActivityHelper {
    @JvmStatic
    fun showMessage(context: Context, duration: Int, message: String) {
        Toast.makeText(context, message, duration).show()
    }
}
