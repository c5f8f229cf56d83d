/*
 * Writes a chosen day, month, year, timestamp and date text onto one counter row through a raw
 * UPDATE, limited to the current company.
 */
package counter.update

import android.content.Context
import androidx.sqlite.db.SimpleSQLiteQuery
import com.lanvevan.counter.room.AppRoomDatabase
import com.lanvevan.counter.room.entity.Counter

class CounterSelectedDateUpdate(private val context: Context,
                                private val day: Int,
                                private val month: Int,
                                private val year: Int,
                                private val timestamp: Long,
                                private val dateText: String,
                                private val counter: Counter) {
    suspend fun updateSelectedDate() {

        val company = AppRoomDatabase.getInstance(context).companyDao()
            .getCurrentCompany(2)

        // With no current company, nothing is written.
        if (company != null) {

            // The numeric values are placed directly in the SQL text, and dateText is supplied as
            // the bound value for the single ? placeholder. The WHERE clause needs both the
            // current company's id and counterId, so a counter belonging to another company is
            // left unchanged.
            val query = SimpleSQLiteQuery("UPDATE counter " +
                    "SET counterSelectedDateDay = " + day + ", " +
                    "counterSelectedDateMonth = " + month + ", " +
                    "counterSelectedDateYear = " + year + ", " +
                    "counterSelectedDateTimestamp = " + timestamp + ", " +
                    "counterSelectedDate = ? " +
                    "WHERE counterCompanyId = " + company.companyId + " " +
                    "AND counterId = " + counter.counterId,
                    arrayOf(dateText))
            AppRoomDatabase.getInstance(context)
                .counterDao()
                .updateSelectedDate(query)
        }
    }
}
