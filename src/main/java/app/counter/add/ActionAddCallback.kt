/*
 * Appends a calculator action to the shared state list and rebuilds the adapter so the new row
 * appears.
 */
package app.counter.add

import app.calculator.CalculatorAction

class ActionAddCallback(val state: AddCounterViewState) : Function1<CalculatorAction, Unit> {
    override fun invoke(action: CalculatorAction) {
        state.actions.add(action)
        state.rebuildActions()
    }
}
