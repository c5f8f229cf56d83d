/*
 * Moves up one level in the NavController that owns the clicked view.
 */
package app.company.edit

import android.view.View
import androidx.navigation.Navigation

class NavigateUpClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        Navigation.findNavController(v).navigateUp()
    }
}
