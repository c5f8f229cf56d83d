package counter.update

import android.app.Activity
import app.counter.menu.AppUtils
import com.lanvevan.counter.room.AppRoomDatabase
import com.lanvevan.counter.room.entity.Counter
import com.lanvevan.counter.room.entity.CounterEntry

/**
 * Saves a counter's count for one day: the entry at (counterId, timestamp) gets the new value, or
 * is created for that day in the current company. With no current company nothing is saved.
 */
class CounterEntryUpdate(
    private val activity: Activity,
    private val counter: Counter,
    private val countValue: Double,
    private val day: Int,
    private val month: Int,
    private val year: Int,
    private val timestamp: Long,
    private val dateText: String
) : Runnable {

    override fun run() {
        val database = AppRoomDatabase.getInstance(activity)
        val company = database.companyDao().getCurrentCompany(2) ?: return
        val entryDao = database.counterEntryDao()
        val entry =
            if (entryDao.isRowExist(counter.counterId, timestamp)) entryDao.getCounterEntry(counter.counterId, timestamp)
            else CounterEntry().apply {
                counterId = counter.counterId
                companyId = company.companyId
                date = dateText
                dateTimestamp = timestamp
                dateDay = day
                dateMonth = month
                dateYear = year
            }
        entry.countValue = countValue
        entry.currentDateTime = AppUtils.currentDateTime()
        entryDao.insert(entry)
    }
}
