/*
 * Holds the add/edit counter form as observable fields for data binding, shared by the repository,
 * the result listener and the action callbacks. Numbers are kept as strings whose starting values
 * match the fallbacks SaveCounterTask uses for empty text. The actions list is the working data,
 * and rebuildActions turns it into a new ActionAdapter after every change.
 */
package app.counter.add

import android.text.TextUtils
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.fragment.app.Fragment
import app.calculator.CalculatorAction
import app.ui.actions.ActionAdapter
import app.ui.actions.ActionViewModel

class AddCounterViewState(val mFragment: Fragment, val mArgs: AddCounterFragmentArgs) {
    val category: ObservableField<String> = ObservableField<String>()
    val colorOne: ObservableField<String> = ObservableField<String>()
    val categoryId: ObservableField<Int> = ObservableField<Int>()
    /**
     * Becomes true once a loaded counter or a picked category has filled the category fields.
     */
    val loaded: ObservableBoolean = ObservableBoolean(false)
    val counterName: ObservableField<String> = ObservableField<String>()
    /**
     * Nothing in this class sets a message here; it is only cleared.
     */
    val nameError: ObservableField<String> = ObservableField<String>()
    val initialCount: ObservableField<String> = ObservableField<String>("0")
    val cycleLength: ObservableField<String> = ObservableField<String>("108")
    val increaseBy: ObservableField<String> = ObservableField<String>("1")
    val decreaseBy: ObservableField<String> = ObservableField<String>("1")
    val minValue: ObservableField<String> = ObservableField<String>("")
    val maxValue: ObservableField<String> = ObservableField<String>("")
    val resetValue: ObservableField<String> = ObservableField<String>("0")
    val actionItems: ObservableField<ActionAdapter> = ObservableField<ActionAdapter>()
    var actions: MutableList<CalculatorAction> = ArrayList()

    init {
        counterName.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                if (sender === counterName) {
                    // The error is cleared only for non-empty text, so erasing the name leaves any
                    // existing error in place.
                    if (!TextUtils.isEmpty(counterName.get())) {
                        nameError.set("")
                    }
                }
            }
        })
    }


    fun rebuildActions() {
        val viewModels: MutableList<ActionViewModel> = ArrayList<ActionViewModel>()
        for (action in actions) run {
            // Each row's delete lambda captures its own action. remove drops the first equal
            // element, and the rebuild runs even if nothing was removed.
            viewModels.add(ActionViewModel(action, {
                if (actions.contains(action))
                    actions.remove(action)
                rebuildActions()
            }))
        }
        // Sets a new ActionAdapter each time, so bound views are notified.
        actionItems.set(ActionAdapter(list = viewModels))
    }

}
