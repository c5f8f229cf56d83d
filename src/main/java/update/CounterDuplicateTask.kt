package update

import android.app.Activity
import app.counter.menu.AppUtils
import com.google.gson.Gson
import com.lanvevan.counter.room.AppRoomDatabase
import com.lanvevan.counter.room.entity.Counter

/**
 * Inserts a copy of the counter's settings as a new counter (id 0 lets Room assign one); the
 * entries are not copied.
 */
class CounterDuplicateTask(private val activity: Activity, private val counter: Counter) : Runnable {
    override fun run() {
        val gson = Gson()
        val copy = gson.fromJson(gson.toJson(counter), Counter::class.java)
        copy.counterId = 0
        copy.currentDateTime = AppUtils.currentDateTime()
        AppRoomDatabase.getInstance(activity).counterDao().insert(copy)
    }
}
