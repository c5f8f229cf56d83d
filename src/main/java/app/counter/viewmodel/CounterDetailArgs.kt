/*
 * Carries the navigation arguments for the counter detail screen: the counter id plus the selected
 * day, month, year and timestamp. fromBundle reads these from a Bundle. Equality, hashing and the
 * string form cover all five values, so two instances read from matching bundles compare equal.
 */
package app.counter.viewmodel

import android.os.Bundle
import androidx.navigation.NavArgs

class CounterDetailArgs(
    val counterId: Int,
    val dateDay: Int,
    val dateTimestamp: Long,
    val dateMonth: Int,
    val dateYear: Int
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): CounterDetailArgs {

            // Setting the bundle's class loader to this class's loader lets it unparcel contents
            // with the app's classes before any key is read.
            bundle.setClassLoader(CounterDetailArgs::class.java.classLoader)

            // Every argument is required, and a missing key throws IllegalArgumentException naming
            // it. Named arguments are evaluated in source order, so when several keys are missing
            // the error reports counterId first, then dateTimestamp, dateDay, dateMonth and
            // dateYear.
            return CounterDetailArgs(
                counterId = if (bundle.containsKey("counterId")) bundle.getInt("counterId") else throw IllegalArgumentException(
                    "Required argument \"counterId\" is missing and does not have an android:defaultValue"
                ),
                dateTimestamp = if (bundle.containsKey("dateTimestamp")) bundle.getLong("dateTimestamp") else throw IllegalArgumentException(
                    "Required argument \"dateTimestamp\" is missing and does not have an android:defaultValue"
                ),
                dateDay = if (bundle.containsKey("dateDay")) bundle.getInt("dateDay") else throw IllegalArgumentException(
                    "Required argument \"dateDay\" is missing and does not have an android:defaultValue"
                ),
                dateMonth = if (bundle.containsKey("dateMonth")) bundle.getInt("dateMonth") else throw IllegalArgumentException(
                    "Required argument \"dateMonth\" is missing and does not have an android:defaultValue"
                ),
                dateYear = if (bundle.containsKey("dateYear")) bundle.getInt("dateYear") else throw IllegalArgumentException(
                    "Required argument \"dateYear\" is missing and does not have an android:defaultValue"
                )
            )
        }
    }

    override fun equals(other: Any?): Boolean {

        if (this === other) return true

        if (other !is CounterDetailArgs) return false

        if (counterId != other.counterId) return false
        if (dateTimestamp != other.dateTimestamp) return false
        if (dateDay != other.dateDay) return false
        if (dateMonth != other.dateMonth) return false
        if (dateYear != other.dateYear) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the fields in the order equals checks them, multiplying by 31 at each step so
        // the field order affects the hash.
        var result = counterId.hashCode()
        result = 31 * result + dateTimestamp.hashCode()
        result = 31 * result + dateDay.hashCode()
        result = 31 * result + dateMonth.hashCode()
        result = 31 * result + dateYear.hashCode()
        return result
    }

    override fun toString(): String {
        return "CounterDetailFragmentArgs(counterId=$counterId, dateTimestamp=$dateTimestamp, dateDay=$dateDay, dateMonth=$dateMonth, dateYear=$dateYear)"
    }
}
