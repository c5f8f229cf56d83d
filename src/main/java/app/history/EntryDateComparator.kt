package app.history

import com.lanvevan.counter.room.entity.CounterEntry

/**
 * Orders the report's entries oldest day first, so the first and last dates give the span shown
 * under the title. The int argument is unused.
 */
class EntryDateComparator(@Suppress("UNUSED_PARAMETER") kind: Int) : Comparator<CounterEntry> {
    override fun compare(a: CounterEntry, b: CounterEntry): Int =
        a.dateTimestamp.compareTo(b.dateTimestamp)
}
