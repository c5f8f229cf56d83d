/*
 * Click handler that goes up the navigation back stack using the NavController found from the
 * clicked view.
 */
package app.counter.add

import android.view.View
import androidx.navigation.Navigation

class NavigateUpClickListener : View.OnClickListener {
    override fun onClick(view: View?) {
        Navigation.findNavController(view!!).navigateUp()
    }
}
