package addcounter

import android.os.Bundle
import androidx.navigation.NavDirections
import com.lanvevan.counter.R

/**
 * Add-counter form to the category screen in pick mode: from = 3 makes a tapped category return
 * itself as the "addCounterResultListener" fragment result.
 */
class AddCounterNavAction : NavDirections {
    override fun getActionId(): Int = R.id.action_addCounterFragment_to_categoryFragment

    override fun getArguments(): Bundle {
        val bundle = Bundle()
        bundle.putInt("from", 3)
        return bundle
    }
}
