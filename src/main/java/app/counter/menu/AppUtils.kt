@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.counter.menu

import android.text.TextUtils
import app.factory.InstanceFactory
import app.measurement.Registry
import app.measurement.ValueSupplier
import com.google.android.gms.internal.measurement.hb_2
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TreeMap

object AppUtils : ValueSupplier, InstanceFactory {

    @JvmStatic
    fun checkEntry(k: Any?, v: Any?) {
        // The null key is reported first; if both are null the message reads null=null.
        if (k == null) throw NullPointerException(
            "null key in entry: null=" + v
        )
        if (v == null) throw NullPointerException(
            "null value in entry: " + k + "=null"
        )
    }

    @JvmStatic
    fun checkNonNegative(value: Int, name: String) {
        // Zero passes; -1 for "size" gives "size cannot be negative but was: -1".
        require(value >= 0) { "$name cannot be negative but was: $value" }
    }

    @JvmStatic
    fun shortenDate(date: String?): String {
        // Null, empty or unparsable input gives an empty string; otherwise the dd MMMM yyyy form
        // becomes dd MMM yy.
        if (!TextUtils.isEmpty(date)) {
            // Locale.US keeps English month names whatever the device locale.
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
    fun failure(exception: Throwable): Result.Failure {
        return Result.Failure(exception)
    }

    @JvmStatic
    fun currentTimestamp(): String {
        // hh is the 12-hour clock with no AM/PM marker, so morning and evening times format the
        // same.
        val sdf = SimpleDateFormat("dd-MMM-yyyy-hh-mm", Locale.US)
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
        // Calendar months are zero-based (JANUARY is 0); Calendar is lenient by default, so an
        // out-of-range day rolls into the next month.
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
        // Null or empty gives null; text the pattern can't parse falls back to Date(String), which
        // throws IllegalArgumentException if it also fails.
        if (TextUtils.isEmpty(date)) return null
        val sdf = SimpleDateFormat("dd MMMM yyyy", Locale.US)
        return try {
            sdf.parse(date)
        } catch (e: ParseException) {
            Date(date)
        }
    }

    override fun get(): Any {
        val entries = Registry.entries
        return hb_2.i.a().o().toInt()
    }

    override fun create(): Any {
        // Each call returns a new empty map sorted by natural key order.
        return TreeMap<Any?, Any?>()
    }

    @JvmStatic
    fun throwIfFailed(value: Any?) {
        // Rethrows the stored exception; any other value, null included, is ignored.
        if (value is Result.Failure) throw value.exception
    }
}
