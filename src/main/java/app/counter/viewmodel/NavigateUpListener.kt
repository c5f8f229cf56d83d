/*
 * Navigates up in the navigation controller that holds the clicked view.
 */
package app.counter.viewmodel

import android.view.View
import androidx.navigation.Navigation

class NavigateUpListener : View.OnClickListener {

    override fun onClick(v: View) {
        Navigation.findNavController(v).navigateUp()
    }
}
