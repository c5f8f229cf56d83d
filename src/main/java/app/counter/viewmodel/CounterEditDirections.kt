package app.counter.viewmodel

import android.os.Bundle
import androidx.navigation.NavDirections
import com.lanvevan.counter.R

/** Counter detail to the add/edit form; from = 2 opens the form in edit mode for counterId. */
data class CounterEditDirections(val counterId: Int) : NavDirections {

    val from: Int = 2

    override fun getActionId(): Int = R.id.action_counterDetailFragment_to_addCounterFragment

    override fun getArguments(): Bundle = Bundle().apply {
        putInt("from", from)
        putInt("counterId", counterId)
    }
}
