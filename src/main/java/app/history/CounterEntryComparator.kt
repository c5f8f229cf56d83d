package app.history

import com.lanvevan.counter.room.entity.CounterEntry

/** Orders the listed entries newest day first. */
class CounterEntryComparator : Comparator<CounterEntry> {
    override fun compare(a: CounterEntry, b: CounterEntry): Int =
        b.dateTimestamp.compareTo(a.dateTimestamp)
}
