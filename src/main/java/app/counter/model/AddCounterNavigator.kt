/*
 * Click handler that navigates from the given view to the add-counter screen with slide animation
 * options.
 */
package app.counter.model

import android.view.View
import androidx.navigation.Navigation
import androidx.navigation.navOptions
import app.core.SlideNavOptions

val AddCounterNavigator: (View) -> Unit = { view ->
    Navigation.findNavController(view).navigate(ToAddCounterDirections(), navOptions(SlideNavOptions))
}
