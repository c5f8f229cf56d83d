package time

import app.date.toTimestamp
import java.util.Calendar

/** Today's day key (local midnight), the same value toTimestamp gives for today's date. */
fun todayTimestamp(): Long {
    val calendar = Calendar.getInstance()
    return toTimestamp(calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH])
}
