package app.counter.add

import android.text.TextUtils
import android.view.View
import app.core.AppExecutors
import app.counter.menu.AppUtils
import app.text.timestamp
import app.ui.BaseViewModel
import com.lanvevan.counter.room.AppRoomDatabase
import com.lanvevan.counter.room.entity.Counter
import java.util.Calendar

/**
 * Loads a counter for editing or starts a new one, and writes the form back on save. A "from" of 2
 * means edit and 1 means add.
 */
class AddCounterRepository(val repository: AddCounterViewState) : BaseViewModel() {
    var counter: Counter? = null


    init {
        // Editing loads from Room on an executor thread. Otherwise a blank Counter is used.
        if (repository.mArgs.from == 2) {
            AppExecutors.instance.submit(LoadCounterTask())
        } else {
            counter = Counter()
        }
    }


    inner class LoadCounterTask : Runnable {

        override fun run() {
            // The !! below throw if no counter has this id or a needed field is null.
            counter = AppRoomDatabase.getInstance(repository.mFragment.requireContext()).counterDao()
                .getCounter(repository.mArgs.counterId)
            repository.categoryId.set(counter!!.categoryId)
            repository.category.set(counter!!.category)
            repository.counterName.set(counter!!.counterName)
            repository.colorOne.set(counter!!.colorOne)
            repository.loaded.set(true)
            // Stored doubles are shown truncated to Int, e.g. 2.7 shows as "2".
            repository.initialCount.set(counter!!.initialCount!!.toInt().toString())
            repository.cycleLength.set(counter!!.cycleLength!!.toInt().toString())
            repository.increaseBy.set(counter!!.increaseBy!!.toInt().toString())
            repository.decreaseBy.set(counter!!.decreaseBy!!.toInt().toString())
            if (counter!!.minValue!! > 0.0) {
                repository.minValue.set(counter!!.minValue!!.toInt().toString())
            } else {
                repository.minValue.set("")
            }
            if (counter!!.maxValue!! > 0.0) {
                repository.maxValue.set(counter!!.maxValue!!.toInt().toString())
            } else {
                repository.maxValue.set("")
            }
            repository.resetValue.set(counter!!.resetValue!!.toInt().toString())
            // The state now shares this list, so adding or removing actions changes the counter's
            // list too.
            repository.actions = counter!!.actions!!
            repository.rebuildActions()
        }
    }


    inner class SaveCounterTask(val view: View) : Runnable {

        override fun run() {
            // If there is no current company, it returns without saving or navigating.
            val currentCompany = AppRoomDatabase
                .getInstance(repository.mFragment.requireContext())
                .companyDao()
                .getCurrentCompany(2) ?: return
            // Covers a save made before LoadCounterTask has set the counter.
            if (counter == null) {
                counter = Counter()
            }
            counter!!.companyId = currentCompany.companyId
            // Throws if no category was set.
            counter!!.categoryId = repository.categoryId.get()!!
            counter!!.category = repository.category.get()
            counter!!.counterName = repository.counterName.get()
            counter!!.colorOne = repository.colorOne.get()
            counter!!.initialCount =
                if (!TextUtils.isEmpty(repository.initialCount.get())) repository.initialCount.get()!!
                    .toDouble() else 0.0
            counter!!.cycleLength =
                if (!TextUtils.isEmpty(repository.cycleLength.get())) repository.cycleLength.get()!!
                    .toDouble() else 108.0
            counter!!.increaseBy =
                if (!TextUtils.isEmpty(repository.increaseBy.get())) repository.increaseBy.get()!!
                    .toDouble() else 1.0
            counter!!.decreaseBy =
                if (!TextUtils.isEmpty(repository.decreaseBy.get())) repository.decreaseBy.get()!!
                    .toDouble() else 1.0
            counter!!.minValue =
                if (!TextUtils.isEmpty(repository.minValue.get())) repository.minValue.get()!!.toDouble() else 0.0
            counter!!.maxValue =
                if (!TextUtils.isEmpty(repository.maxValue.get())) repository.maxValue.get()!!.toDouble() else 0.0
            counter!!.resetValue =
                if (!TextUtils.isEmpty(repository.resetValue.get())) repository.resetValue.get()!!
                    .toDouble() else 0.0
            counter!!.targetValue = 0.0
            counter!!.autoInsertValue = 0.0
            counter!!.isAutoInsert = 2
            counter!!.actions = repository.actions
            // Creation and selected dates are stamped only when adding, so an edit keeps the
            // loaded dates.
            if (1 == repository.mArgs.from) {
                val today = Calendar.getInstance()
                counter!!.dateDay = today[Calendar.DAY_OF_MONTH]
                // Calendar.MONTH is zero-based, e.g. March is 2.
                counter!!.dateMonth = today[Calendar.MONTH]
                counter!!.dateYear = today[Calendar.YEAR]
                counter!!.dateTimestamp = timestamp()
                counter!!.date = AppUtils.currentDateTime()
                counter!!.selectedDateDay = today[Calendar.DAY_OF_MONTH]
                counter!!.selectedDateMonth = today[Calendar.MONTH]
                counter!!.selectedDateYear = today[Calendar.YEAR]
                counter!!.selectedDateTimestamp = timestamp()
                counter!!.selectedDate = AppUtils.currentDateTime()
            }
            counter!!.inTrash = 2
            counter!!.currentDateTime = AppUtils.currentDateTime()
            // 1 inserts and 2 updates. Any other value writes nothing but still navigates up.
            when (repository.mArgs.from) {
                1 -> AppRoomDatabase.getInstance(repository.mFragment.requireContext()).counterDao()
                    .insert(counter!!)
                2 -> AppRoomDatabase.getInstance(repository.mFragment.requireContext()).counterDao()
                    .update(counter!!)
            }
            // Navigation must run on the UI thread, so it is posted there.
            repository.mFragment.requireActivity().runOnUiThread(NavigateUpRunnable(this))
        }

    }


}
