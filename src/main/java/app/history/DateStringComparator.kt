/*
 * Orders date strings by the dates they parse to under the given format, newest first, and is used
 * to sort distinct entry dates.
 */
package app.history

import java.text.SimpleDateFormat
import java.util.Date

class DateStringComparator(private val dateFormat: SimpleDateFormat) : Comparator<String> {
    override fun compare(a: String?, b: String?): Int {
        try {
            if (a != null && b != null) {
                val date1: Date = dateFormat.parse(a)
                val date2: Date = dateFormat.parse(b)
                // The reversed operands put later dates first. A null input or a parse failure
                // falls through and returns 0, so that pair is treated as equal.
                return date2!!.compareTo(date1)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return 0
    }
}
