/*
 * Loads and saves one counter for the add/edit screen, moving values between Room and the
 * observable fields of AddCounterViewState. On construction with from 2, it submits
 * LoadCounterTask, which reads the counter by id and writes its numbers into the state as
 * whole-number strings; with any other value it starts from a blank Counter. SaveCounterTask reads
 * the fields back as doubles, using defaults for empty text. It then inserts (from 1) or updates
 * (from 2) and posts NavigateUpRunnable to the UI thread.
 */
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

class AddCounterRepository(val state: AddCounterViewState) : BaseViewModel() {
    /**
     * In edit mode this stays null until LoadCounterTask has run, and SaveCounterTask creates a
     * new Counter if it is still null.
     */
    var counter: Counter? = null


    init {
        if (state.mArgs.from == 2) {
            AppExecutors.instance.submit(LoadCounterTask())
        } else {
            counter = Counter()
        }
    }


    inner class LoadCounterTask : Runnable {

        override fun run() {
            // The counter must exist, because every !! below throws if getCounter returns null.
            counter = AppRoomDatabase.getInstance(state.mFragment.requireContext()).counterDao()
                .getCounter(state.mArgs.counterId)
            state.categoryId.set(counter!!.categoryId)
            state.category.set(counter!!.category)
            state.counterName.set(counter!!.counterName)
            state.colorOne.set(counter!!.colorOne)
            state.loaded.set(true)
            // toInt truncates, so a stored 12.7 shows as "12" and is saved back as 12.0.
            state.initialCount.set(counter!!.initialCount!!.toInt().toString())
            state.cycleLength.set(counter!!.cycleLength!!.toInt().toString())
            state.increaseBy.set(counter!!.increaseBy!!.toInt().toString())
            state.decreaseBy.set(counter!!.decreaseBy!!.toInt().toString())
            // A minimum of 0.0 or less loads as an empty field, and an empty field saves as 0.0,
            // so a stored -5.0 comes back as 0.0 after an edit.
            if (counter!!.minValue!! > 0.0) {
                state.minValue.set(counter!!.minValue!!.toInt().toString())
            } else {
                state.minValue.set("")
            }
            if (counter!!.maxValue!! > 0.0) {
                state.maxValue.set(counter!!.maxValue!!.toInt().toString())
            } else {
                state.maxValue.set("")
            }
            state.resetValue.set(counter!!.resetValue!!.toInt().toString())
            state.actions = counter!!.actions!!
            // The rebuild is needed so the action list shows the actions just loaded.
            state.rebuildActions()
        }
    }


    inner class SaveCounterTask(val view: View) : Runnable {

        override fun run() {
            // If getCurrentCompany(2) returns null, the save stops here: nothing is written and
            // the screen does not navigate.
            val currentCompany = AppRoomDatabase
                .getInstance(state.mFragment.requireContext())
                .companyDao()
                .getCurrentCompany(2) ?: return
            if (counter == null) {
                counter = Counter()
            }
            counter!!.companyId = currentCompany.companyId
            // A category must already be set by loading or by CounterResultListener; a null
            // categoryId makes !! throw.
            counter!!.categoryId = state.categoryId.get()!!
            counter!!.category = state.category.get()
            counter!!.counterName = state.counterName.get()
            counter!!.colorOne = state.colorOne.get()
            counter!!.initialCount =
                if (!TextUtils.isEmpty(state.initialCount.get())) state.initialCount.get()!!
                    .toDouble() else 0.0
            counter!!.cycleLength =
                if (!TextUtils.isEmpty(state.cycleLength.get())) state.cycleLength.get()!!
                    .toDouble() else 108.0
            counter!!.increaseBy =
                if (!TextUtils.isEmpty(state.increaseBy.get())) state.increaseBy.get()!!
                    .toDouble() else 1.0
            counter!!.decreaseBy =
                if (!TextUtils.isEmpty(state.decreaseBy.get())) state.decreaseBy.get()!!
                    .toDouble() else 1.0
            counter!!.minValue =
                if (!TextUtils.isEmpty(state.minValue.get())) state.minValue.get()!!.toDouble() else 0.0
            counter!!.maxValue =
                if (!TextUtils.isEmpty(state.maxValue.get())) state.maxValue.get()!!.toDouble() else 0.0
            counter!!.resetValue =
                if (!TextUtils.isEmpty(state.resetValue.get())) state.resetValue.get()!!
                    .toDouble() else 0.0
            // These fields are reset on every save, edits included.
            counter!!.targetValue = 0.0
            counter!!.autoInsertValue = 0.0
            counter!!.isAutoInsert = 2
            counter!!.actions = state.actions
            // Creation dates are set only on insert, so an edit keeps the original dates while
            // currentDateTime is always refreshed.
            if (1 == state.mArgs.from) {
                val today = Calendar.getInstance()
                counter!!.dateDay = today[Calendar.DAY_OF_MONTH]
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
            // A from value other than 1 or 2 writes nothing but still navigates up.
            when (state.mArgs.from) {
                1 -> AppRoomDatabase.getInstance(state.mFragment.requireContext()).counterDao()
                    .insert(counter!!)
                2 -> AppRoomDatabase.getInstance(state.mFragment.requireContext()).counterDao()
                    .update(counter!!)
            }
            // Navigation runs on the UI thread and uses the view given to this task to find the
            // NavController.
            state.mFragment.requireActivity().runOnUiThread(NavigateUpRunnable(this))
        }

    }


}
