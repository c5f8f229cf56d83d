/*
 * Builds a counter's summary for data binding. Construction submits RefreshSummaryTask to
 * AppExecutors, which fills the observable cycle label, total and average from the given entries.
 */
package app.history

import android.app.Activity
import androidx.databinding.ObservableField
import app.core.AppExecutors
import com.lanvevan.counter.R
import com.lanvevan.counter.room.entity.Counter
import com.lanvevan.counter.room.entity.CounterEntry
import app.binding.BindingAware

class CounterSummaryViewModel(
    val activity: Activity,
    val counter: Counter,
    val entries: List<CounterEntry>
) : BindingAware {

    inner class RefreshSummaryTask : Runnable {

        override fun run() {
            // The label shows the cycle length only when it is positive; for example, length 7
            // gives the cycle string followed by " (7)".
            cycleLabel.set(
                if (counter.cycleLength > 0) {
                    activity.resources.getString(R.string.cycle) + " (" + counter.cycleLength.toInt() + ")"
                } else {
                    activity.resources.getString(R.string.cycle)
                }
            )

            if (!entries.isNullOrEmpty()) {
                val sum = entries.sumOf { it.countValue.toInt() }
                total.set(sum)
                if (counter.cycleLength > 0) {
                    // Integer division of the summed count values by the truncated cycle length;
                    // for example, a sum of 20 over a cycle of 7 gives 2.
                    average.set(sum / counter.cycleLength.toInt())
                } else {
                    average.set(0)
                }
            } else {
                total.set(0)
                average.set(0)
            }
        }
    }

    @JvmField val total: ObservableField<Int> = ObservableField(0)
    @JvmField val cycleLabel: ObservableField<String> = ObservableField("")
    @JvmField val average: ObservableField<Int> = ObservableField(0)

    init {
        AppExecutors.executor.submit(RefreshSummaryTask())
    }
}
