/*
 * Navigates up through the clicked view's nav controller. Both destination branches make the same
 * call, so the value does not change the behaviour, and a null view throws.
 */
package app.ui.category

import android.view.View
import androidx.navigation.Navigation

// 0: category screen, otherwise settings screen
class NavigateUpListener(private val destination: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (destination) {
            0 -> {
                Navigation.findNavController(view!!).navigateUp()
            }
            else -> {
                Navigation.findNavController(view!!).navigateUp()
            }
        }
    }
}
