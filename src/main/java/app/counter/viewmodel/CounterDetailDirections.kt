package app.counter.viewmodel

import android.os.Bundle
import androidx.navigation.NavDirections
import com.lanvevan.counter.R

/** Counter detail to its history; the history screen reads "counterId". */
data class CounterDetailDirections(val counterId: Int) : NavDirections {

    override fun getActionId(): Int = R.id.action_counterDetailFragment_to_historyFragment

    override fun getArguments(): Bundle = Bundle().apply { putInt("counterId", counterId) }
}
