/*
 * Backs a bottom sheet that builds a CalculatorAction from an operator code and a digits-only text
 * input. OperatorToggleListener writes operator, and EditorActionListener calls submit. A property
 * callback clears error once the input becomes valid. submit checks the input, dismisses the
 * dialog and then hands the new action to onSubmit.
 */
package app.ui.calculator

import android.content.Context
import android.text.TextUtils
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import app.calculator.CalculatorAction
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.util.regex.Pattern

class CalculatorSheet(
    val context: Context, private val onSubmit: (action: CalculatorAction) -> Unit,
    val dialog: BottomSheetDialog
) {
    val operator = ObservableField<Int>()
    val input = ObservableField<String>()
    val error = ObservableField<String>()

    init {
        // Defaults to 1 so submit has an operator even if no toggle is ever checked.
        operator.set(1)
        input.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(observable: Observable, i: Int) {
                if (observable == input) {
                    input.get()?.let {
                        // This only clears the error; invalid text never sets one here, so a
                        // message appears only from submit.
                        if (!TextUtils.isEmpty(it) && Pattern.compile("\\d+").matcher(it)
                                .matches()
                        ) {
                            error.set("")
                        }
                    }
                }
            }
        })
    }

    val operatorListener = OperatorToggleListener(this)
    val editorListener = EditorActionListener(this)

    fun submit() {
        // The keyboard's Done comes here unchecked, so the Save button's rule is applied too.
        if (!Pattern.compile("\\d+").matcher(input.get() ?: "").matches())
            return error.set("Please enter valid action value")
        dialog.dismiss()
        onSubmit.invoke(CalculatorAction().apply {
            type = operator.get()!!
            value = input.get()!!.toDouble()
        })
    }

}
