package app.history

import android.view.View
import androidx.navigation.Navigation
import com.lanvevan.counter.view.counter.history.HistoryFragment

class NavigateUpListener: View.OnClickListener {
    override fun onClick(v: View?) {
        val count = HistoryFragment.DEFAULT_COUNT
        // v must be non-null. A null view throws before any navigation.
        Navigation.findNavController(v!!).navigateUp()
    }
}
