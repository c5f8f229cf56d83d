/*
 * Holds the navigation argument that names which counter's history to show, read from a Bundle.
 */
package app.history

import android.os.Bundle
import androidx.navigation.NavArgs

data class HistoryFragmentArgs(
    val counterId: Int
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HistoryFragmentArgs {
            // The class loader is set on the bundle before reading. A missing counterId key throws
            // IllegalArgumentException because there is no fallback value.
            bundle.classLoader = HistoryFragmentArgs::class.java.classLoader
            val __counterId : Int
            if (bundle.containsKey("counterId")) {
                __counterId = bundle.getInt("counterId")
            } else {
                throw IllegalArgumentException("Required argument \"counterId\" is missing and does not have an android:defaultValue")
            }
            return HistoryFragmentArgs(__counterId)
        }
    }
}
