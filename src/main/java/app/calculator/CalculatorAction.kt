package app.calculator

/**
 * One action button of a counter: type 1 adds, 2 subtracts, 3 multiplies and 4 divides by value.
 * Stored in the counterActions column as JSON (ListConverters), so the field names are the format.
 */
class CalculatorAction {
    var type: Int = 0
    var value: Double = 0.0
}
