/*
 * Wraps one counter entry for binding and exposes its count, the whole cycles it covers and its
 * sign.
 */
package app.history

import android.app.Activity
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.binding.BindingAware
import com.lanvevan.counter.room.entity.Counter
import com.lanvevan.counter.room.entity.CounterEntry

class EntryViewModel(mActivity: Activity, counter: Counter,
                     counterEntry: CounterEntry) : BindingAware {
    @JvmField val counterEntry : ObservableField<CounterEntry> = ObservableField()
    @JvmField val count : ObservableField<Int> = ObservableField(0)
    @JvmField val cycleCount : ObservableField<Int> = ObservableField(0)
    @JvmField val isPositive : ObservableBoolean = ObservableBoolean(true)

    init {
        this.counterEntry.set(counterEntry)
        count.set(counterEntry.countValue.toInt())
        // Integer division truncates toward zero: a count of 25 with a cycle length of 10 gives 2,
        // and -25 gives -2. A cycle length of zero or less gives 0 instead of dividing.
        if(counter.cycleLength > 0)
            cycleCount.set(counterEntry.countValue.toInt() / counter.cycleLength.toInt())
        else cycleCount.set(0)

        // check positive Negative
        isPositive.set(counterEntry.countValue >= 0)
    }
}
