package app.text

import app.date.toTimestamp
import java.util.Calendar

/** Today's day key (local midnight), the same value toTimestamp gives for today's date. */
fun timestamp(): Long {
    val today = Calendar.getInstance()
    return toTimestamp(today[Calendar.YEAR], today[Calendar.MONTH], today[Calendar.DAY_OF_MONTH])
}
