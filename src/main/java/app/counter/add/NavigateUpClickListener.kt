package app.counter.add

import android.view.View
import androidx.navigation.Navigation
import com.lanvevan.counter.view.counter.add.AddCounterFragment

class NavigateUpClickListener : View.OnClickListener {
    override fun onClick(view: View?) {
        AddCounterFragment.DEFAULT_COUNT
        // Throws if no view is passed, then navigates up from its NavController.
        Navigation.findNavController(view!!).navigateUp()
    }
}
