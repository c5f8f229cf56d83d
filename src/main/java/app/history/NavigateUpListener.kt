/*
 * Click handler that navigates up through the navigation controller found from the clicked view.
 */
package app.history

import android.view.View
import androidx.navigation.Navigation

class NavigateUpListener: View.OnClickListener {
    override fun onClick(v: View?) {
        Navigation.findNavController(v!!).navigateUp()
    }
}
