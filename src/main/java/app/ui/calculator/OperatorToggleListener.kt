/*
 * Maps the checked button in the operator toggle group to the code stored in
 * CalculatorSheet.operator.
 */
package app.ui.calculator

import com.lanvevan.counter.R
import com.google.android.material.button.MaterialButtonToggleGroup

class OperatorToggleListener(private val viewModel: CalculatorSheet) :
    MaterialButtonToggleGroup.OnButtonCheckedListener {
    override fun onButtonChecked(
        group: MaterialButtonToggleGroup?,
        checkedId: Int,
        isChecked: Boolean
    ) {
        // Uncheck events and unknown button ids leave the previous code in place, because the else
        // branch returns before set is called.
        if (isChecked) {
            // Operator codes: 1 add, 2 minus, 3 multiply, 4 divide
            viewModel.operator.set(
                when (checkedId) {
                    R.id.add -> 1
                    R.id.minus -> 2
                    R.id.multiply -> 3
                    R.id.divide -> 4
                    else -> return
                }
            )
        }
    }
}
