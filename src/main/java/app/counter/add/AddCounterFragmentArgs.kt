/*
 * Navigation arguments for the add-counter screen, read from a Bundle. Both keys are required, and
 * a missing key throws IllegalArgumentException. The repository treats from 1 as creating a
 * counter and from 2 as editing counterId.
 */
package app.counter.add

import android.os.Bundle
import androidx.navigation.NavArgs

data class AddCounterFragmentArgs(val from: Int, val counterId: Int) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddCounterFragmentArgs {
            bundle.classLoader = AddCounterFragmentArgs::class.java.classLoader
            // The containsKey check is needed because getInt returns 0 for a missing key, which
            // would look like a real value.
            if (!bundle.containsKey("from")) {
                throw IllegalArgumentException("Required argument \"from\" is missing and does not have an android:defaultValue")
            }
            val from = bundle.getInt("from")
            if (!bundle.containsKey("counterId")) {
                throw IllegalArgumentException("Required argument \"counterId\" is missing and does not have an android:defaultValue")
            }
            val counterId = bundle.getInt("counterId")
            return AddCounterFragmentArgs(from, counterId)
        }
    }
}
