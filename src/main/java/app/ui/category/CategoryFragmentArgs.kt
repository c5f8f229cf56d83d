/*
 * Carries the category screen's navigation argument and rebuilds it from the Bundle the navigation
 * library passes in.
 */
package app.ui.category

import android.os.Bundle
import androidx.navigation.NavArgs

/** from: 0 manage and edit the categories, 3 pick one for the add-counter form. */
data class CategoryFragmentArgs(
    val from: Int
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CategoryFragmentArgs {
            bundle.classLoader = CategoryFragmentArgs::class.java.classLoader
            val __from : Int
            // getInt would give 0 for a missing key, so the key is checked first and its absence
            // throws instead.
            if (bundle.containsKey("from")) {
                __from = bundle.getInt("from")
            } else {
                throw IllegalArgumentException("Required argument \"from\" is missing and does not have an android:defaultValue")
            }
            return CategoryFragmentArgs(__from)
        }
    }
}
