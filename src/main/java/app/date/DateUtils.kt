@file:JvmName("DateRangeUtils")

package app.date

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Date helpers shared by the counter screens. A day is keyed by its local midnight, so
 * toTimestamp(today) is the key of today's entries. Calendar is lenient, so a month of -1 is
 * December of the year before.
 */
fun formatDate(pattern: String, timestamp: Long): String =
    SimpleDateFormat(pattern, Locale.US).format(Date(timestamp))

/** Local midnight of the given day; month is zero-based. */
fun toTimestamp(year: Int, month: Int, day: Int): Long {
    val calendar = Calendar.getInstance()
    calendar.clear()
    calendar.set(year, month, day, 0, 0, 0)
    return calendar.timeInMillis
}

/** The key of the first day of the month. */
fun startOfMonth(year: Int, month: Int): Long = toTimestamp(year, month, 1)

/** The last millisecond of the month's last day, so a BETWEEN query includes that day. */
fun endOfMonth(year: Int, month: Int): Long = toTimestamp(year, month + 1, 1) - 1

/** The first day of the month the range starts in. */
fun startOfRange(year: Int, month: Int): Long = startOfMonth(year, month)

/** The last millisecond of today, the end of the ranges that run up to today. */
fun today(): Long {
    val calendar = Calendar.getInstance()
    return toTimestamp(calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH] + 1) - 1
}

fun Int.firstDayOfMonth(month: Int): Long = startOfMonth(this, month)

fun Int.lastDayOfMonth(month: Int): Long = endOfMonth(this, month)
