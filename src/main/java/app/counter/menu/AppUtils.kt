/*
 * Converts between the app's long date text ("dd MMMM yyyy"), a short form ("dd MMM yy") and Date
 * values, and formats the current time. Each method builds its own formatter with Locale.US, so
 * English month names are used whatever the device locale.
 */
package app.counter.menu

import android.text.TextUtils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object AppUtils {

    @JvmStatic
    fun shortenDate(date: String?): String {
        // Null, empty or unparseable input all yield an empty string instead of an exception.
        if (!TextUtils.isEmpty(date)) {
            val inputFormat = SimpleDateFormat("dd MMMM yyyy", Locale.US)
            val outputFormat = SimpleDateFormat("dd MMM yy", Locale.US)
            try {
                return outputFormat.format(inputFormat.parse(date))
            } catch (e: ParseException) {
            }
        }
        return ""
    }

    @JvmStatic
    fun currentTimestamp(): String {
        // HH is the 24-hour clock, so morning and evening times format apart.
        val sdf = SimpleDateFormat("dd-MMM-yyyy-HH-mm", Locale.US)
        return sdf.format(Date())
    }

    @JvmStatic
    fun currentDateTime(): String {
        val calendar = Calendar.getInstance()
        val sdf = SimpleDateFormat("dd MMM yyyy HH:mm", Locale.US)
        return sdf.format(calendar.time)
    }

    @JvmStatic
    fun formatLongDate(year: Int, month: Int, dayOfMonth: Int): String {
        val calendar = Calendar.getInstance()
        calendar[Calendar.YEAR] = year
        calendar[Calendar.MONTH] = month
        calendar[Calendar.DAY_OF_MONTH] = dayOfMonth
        val sdf = SimpleDateFormat("dd MMMM yyyy", Locale.US)
        return sdf.format(calendar.time)
    }

    @JvmStatic
    fun formatShortDate(year: Int, month: Int, dayOfMonth: Int): String {
        val calendar = Calendar.getInstance()
        calendar[Calendar.YEAR] = year
        calendar[Calendar.MONTH] = month
        calendar[Calendar.DAY_OF_MONTH] = dayOfMonth
        val sdf = SimpleDateFormat("dd MMM yy", Locale.US)
        return sdf.format(calendar.time)
    }

    @JvmStatic
    fun parseDate(date: String?): Date? {
        // Null or empty input gives null, not a Date.
        if (TextUtils.isEmpty(date)) return null
        val sdf = SimpleDateFormat("dd MMMM yyyy", Locale.US)
        return try {
            sdf.parse(date)
        } catch (e: ParseException) {
            // Text that does not match the long pattern is passed to the Date(String) constructor
            // instead.
            Date(date)
        }
    }

}
