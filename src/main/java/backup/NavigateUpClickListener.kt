/*
 * Navigates one level up using the clicked view's navigation controller.
 */
package backup

import android.view.View
import androidx.navigation.Navigation

class NavigateUpClickListener : View.OnClickListener {

    override fun onClick(view: View) {
        Navigation.findNavController(view).navigateUp()
    }
}
