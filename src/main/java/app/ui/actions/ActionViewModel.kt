/*
 * Wraps one CalculatorAction for binding: it stores the action, builds a label from its operator
 * code and value, and routes clicks through ActionClickListener to onAction.
 */
package app.ui.actions

import androidx.databinding.ObservableField
import app.binding.BindingAware
import app.calculator.CalculatorAction

class ActionViewModel(action: CalculatorAction, val onAction: (action: CalculatorAction) -> Unit) :
    BindingAware {
    val selectedAction = ObservableField<CalculatorAction>()
    val displayText = ObservableField<String>()
    val clickListener: ActionClickListener

    init {
        selectedAction.set(action)
        // The value is truncated by toInt, so type 3 with 2.7 shows "x 2"; codes outside 1–4 leave
        // displayText unset.
        when (action.type) {
            1 -> displayText.set("+ " + action.value.toInt())
            2 -> displayText.set("- " + action.value.toInt())
            3 -> displayText.set("x " + action.value.toInt())
            4 -> displayText.set("/ " + action.value.toInt())
            else -> {
            }
        }
        clickListener = ActionClickListener(this)
    }
}
