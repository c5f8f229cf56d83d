/*
 * Handles the keyboard action on the calculator input. On Done it hides the soft keyboard, calls
 * CalculatorSheet.submit and reports the event as consumed. Other action ids return false, so
 * default handling continues.
 */
package app.ui.calculator

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

class EditorActionListener(private val viewModel: CalculatorSheet) :
    TextView.OnEditorActionListener {

    override fun onEditorAction(view: TextView?, actionId: Int, keyEvent: KeyEvent?): Boolean {
        var consumed = false
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            val inputMethodManager =
                viewModel.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(view!!.windowToken, 0)
            viewModel.submit()
            consumed = true
        }
        return consumed
    }
}
