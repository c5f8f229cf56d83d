package update

import android.app.Activity
import com.lanvevan.counter.room.AppRoomDatabase
import com.lanvevan.counter.room.entity.Counter

/** Deletes the counter and every entry it has in its company. */
class CounterDeleteTask(private val activity: Activity, private val counter: Counter) : Runnable {
    override fun run() {
        val database = AppRoomDatabase.getInstance(activity)
        database.counterEntryDao().deleteAll(counter.companyId, counter.counterId)
        database.counterDao().delete(counter)
    }
}
