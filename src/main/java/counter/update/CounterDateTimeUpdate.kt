package counter.update

import android.content.Context
import app.counter.menu.AppUtils
import com.lanvevan.counter.room.AppRoomDatabase
import com.lanvevan.counter.room.entity.Counter

class CounterDateTimeUpdate(private val context: Context, private val counter: Counter) {
    /**
     * Writes AppUtils.currentDateTime() to the row with this counterId; the Counter object
     * passed in is not changed.
     */
    fun updateCurrentDateTime() {
        AppRoomDatabase
            .getInstance(context)
            .counterDao()
            .updateCurrentDateTime(counter.counterId, AppUtils.currentDateTime())
    }
}
