/*
 * Holds one calculator action for a list row and builds its label from an operator sign and the
 * value truncated to an integer, so type 3 with value 2.5 shows "x 2". Types outside 1 to 4 leave
 * the label unset.
 */
package app.counter.model

import androidx.databinding.ObservableField
import app.binding.BindingAware
import app.calculator.CalculatorAction

class ActionItemViewModel(action: CalculatorAction, val onChange: (CalculatorAction) -> Unit) : BindingAware {
    val action = ObservableField<CalculatorAction>()
    val label = ObservableField<String>()

    init {
        this.action.set(action)
        var sign: String? = null
        if (action.type == 1) {
            sign = "+ "
        } else if (action.type == 2) {
            sign = "- "
        } else if (action.type == 3) {
            sign = "x "
        } else if (action.type == 4) {
            sign = "/ "
        }
        if (sign != null) {
            label.set("$sign${action.value.toInt()}")
        }
    }
}
