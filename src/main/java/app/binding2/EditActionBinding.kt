/*
 * Binds a calculator sheet's view model to an entry form: four operator buttons, an icon that
 * dismisses the dialog, a text field with error display, and a save button. Changes reach it three
 * ways: setting the view model, invalidateAll, or a change to the model's operator, error or input
 * field. Each one sets a bit in mDirtyFlags, and executeBindings later reads and clears all bits
 * at once under the same lock. Only the views tied to the set bits are refreshed. Text typed by
 * the user flows back into the model's input through editTextListener, which closes the two-way
 * loop.
 */
package app.binding2

import android.text.TextUtils
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.Converters
import androidx.databinding.adapters.TextViewBindingAdapter
import app.adapters.ViewBindingAdapters
import app.ui.calculator.CalculatorSheet
import app.ui.calculator.EditorActionListener
import app.ui.calculator.OperatorToggleListener
import com.lanvevan.counter.R
import com.lanvevan.sharedcode.widgets.CustomEditText
import com.lanvevan.sharedcode.widgets.CustomImageView
import com.lanvevan.sharedcode.widgets.material.CustomMaterialButton
import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup
import com.google.android.material.textfield.TextInputLayout
import java.util.regex.Pattern

/**
 * The mapped view array holds ten entries. Index 0 is the root layout, indices 8 and 9 are the
 * edit field and save button kept here, and the other indices go to the superclass constructor.
 */
class EditActionBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<out Any?>
) : ToggleButtonsBinding(
    component, view,
    bindings[2] as MaterialButtonToggleGroup,
    bindings[3] as MaterialButton,
    bindings[1] as CustomImageView,
    bindings[6] as MaterialButton,
    bindings[4] as MaterialButton,
    bindings[5] as MaterialButton,
    bindings[7] as TextInputLayout
) {
    /**
     * Bit meanings are 0x1 operator, 0x2 error, 0x4 input, 0x8 view model and 0x10 full
     * invalidation. The value -1 has every bit set, so bindings count as pending until init
     * replaces it through invalidateAll.
     */
    var mDirtyFlags: Long = -1

    val saveButton: CustomMaterialButton

    /**
     * Created the first time a view model is bound, then reused with its viewModel field pointed
     * at the newest model.
     */
    var saveClickListener: SaveClickListener? =
        null

    var dismissClickListener: DismissClickListener? =
        null

    val valueEdit: CustomEditText

    // Writes the edited text back into the view model's input field
    val editTextListener: InverseBindingListener =
        object : InverseBindingListener {
            // Setting the model's input marks bit 0x4 through onChangeViewModelInput, so the next
            // pass writes that text back into valueEdit. If no view model is bound, the typed text
            // is dropped.
            override fun onChange() {
                val text: String? = TextViewBindingAdapter.getTextString(valueEdit)
                viewModel?.let { model ->
                    model.input?.set(text)
                }
            }
        }

    /**
     * Maps the ten tagged views under the root before the private constructor uses their indices.
     */
    constructor(view: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent, view,
        ViewDataBinding.mapBindings(bindingComponent, view, 10, null, null)
    )

    /**
     * Clears each view's binding tag after mapping and then schedules a full first pass.
     */
    init {
        this.toggleGroup.setTag(null)
        this.addButton.setTag(null)
        this.icon.setTag(null)
        this.divideButton.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        this.valueEdit = bindings[8] as CustomEditText
        this.valueEdit.setTag(null)
        this.saveButton = bindings[9] as CustomMaterialButton
        this.saveButton.setTag(null)
        this.minusButton.setTag(null)
        this.multiplyButton.setTag(null)
        this.inputLayout.setTag(null)
        setRootTag(view)
        invalidateAll()
    }

    /**
     * Replaces all pending bits with 0x10 rather than OR-ing it in. Every mask tested in
     * executeBindings includes 0x10, so each binding runs on the next pass.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Only variable id 2 is accepted. Any other id returns false, and nothing is changed.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            2 -> {
                setViewModel(variable as CalculatorSheet?)
            }
            else -> return false
        }
        return true
    }

    /**
     * Bit 0x8 makes the next pass rebuild the listeners and reread all three observable fields
     * from the new model.
     */
    override fun setViewModel(viewModel: CalculatorSheet?) {
        this.viewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(2)
        super.requestRebind()
    }

    /**
     * Local ids 0, 1 and 2 match the updateRegistration slots used in executeBindings for
     * operator, error and input. Any other id reports no change.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModelOperator(`object` as ObservableField<Int>?, fieldId)
            }
            1 -> {
                return onChangeViewModelError(`object` as ObservableField<String>?, fieldId)
            }
            2 -> {
                return onChangeViewModelInput(`object` as ObservableField<String>?, fieldId)
            }
        }
        return false
    }

    /**
     * Only property id 0 marks the operator bit. Any other property id is ignored and returns
     * false.
     */
    private fun onChangeViewModelOperator(viewModelOperator: ObservableField<Int>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    this.mDirtyFlags = this.mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeViewModelError(viewModelError: ObservableField<String>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    this.mDirtyFlags = this.mDirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeViewModelInput(viewModelInput: ObservableField<String>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    this.mDirtyFlags = this.mDirtyFlags or 0x4L
                }
                return true
            }
        }
        return false
    }

    /**
     * Takes and clears the dirty bits in one locked step, so changes that arrive during the pass
     * are kept for the next one. Example: a change to the operator alone gives 0x1. The styling
     * branch runs because 0x1 & 0x19 is not 0, while the listener, text and error blocks are
     * skipped.
     */
    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0L
        }
        val viewModel: CalculatorSheet? = this.viewModel
        var saveClick: SaveClickListener? = null
        var operatorListener: OperatorToggleListener? = null
        var dismissClick: DismissClickListener? = null
        var editorListener: EditorActionListener? = null
        var addElevation = 0.0f
        var addStrokeColor = 0
        var addTintColor = 0
        var divideElevation = 0.0f
        var divideStrokeColor = 0
        var divideTintColor = 0
        var minusElevation = 0.0f
        var minusStrokeColor = 0
        var minusTintColor = 0
        var multiplyElevation = 0.0f
        var multiplyStrokeColor = 0
        var multiplyTintColor = 0
        var viewModelError: String? = null
        var viewModelInput: String? = null
        if (dirtyFlags and 0x1fL != 0L) {
            // Listeners are rebuilt only when the model or everything changed. With a null model
            // these locals stay null, so the later setters clear the click and editor listeners.
            if (dirtyFlags and 0x18L != 0L && viewModel != null) {
                var saveListener = this.saveClickListener
                if (saveListener == null) {
                    saveListener = SaveClickListener()
                    this.saveClickListener = saveListener
                }
                saveListener.viewModel = viewModel
                saveClick = saveListener
                operatorListener = viewModel.operatorListener
                var dismissListener = this.dismissClickListener
                if (dismissListener == null) {
                    dismissListener = DismissClickListener()
                    this.dismissClickListener = dismissListener
                }
                dismissListener.viewModel = viewModel
                dismissClick = dismissListener
                editorListener = viewModel.editorListener
            }
            if (dirtyFlags and 0x19L != 0L) {
                val operatorField: ObservableField<Int>? = viewModel?.operator
                // Registering slot 0 again points change tracking at the current model's field.
                // With a null field, that slot stops being tracked.
                updateRegistration(0, operatorField)
                // A null operator unboxes to 0, which matches no button, so all four get the
                // unchecked look. Example: operator 1 marks addButton, 2 minusButton, 3
                // multiplyButton and 4 divideButton.
                val operator = safeUnbox(operatorField?.get())
                // Each operator value highlights one of the four buttons
                val multiplyChecked = operator == 3
                val minusChecked = operator == 2
                val addChecked = operator == 1
                val divideChecked = operator == 4
                if (dirtyFlags and 0x19L != 0L) {
                    dirtyFlags = if (multiplyChecked) {
                        dirtyFlags or 0x1000L or 0x10000L or 0x400000L
                    } else {
                        dirtyFlags or 0x800L or 0x8000L or 0x200000L
                    }
                }
                if (dirtyFlags and 0x19L != 0L) {
                    dirtyFlags = if (minusChecked) {
                        dirtyFlags or 0x400L or 0x4000L or 0x100000L
                    } else {
                        dirtyFlags or 0x200L or 0x2000L or 0x80000L
                    }
                }
                if (dirtyFlags and 0x19L != 0L) {
                    dirtyFlags = if (addChecked) {
                        dirtyFlags or 0x100L or 0x4000000L or 0x10000000L
                    } else {
                        dirtyFlags or 0x80L or 0x2000000L or 0x8000000L
                    }
                }
                if (dirtyFlags and 0x19L != 0L) {
                    dirtyFlags = if (divideChecked) {
                        dirtyFlags or 0x40L or 0x40000L or 0x1000000L
                    } else {
                        dirtyFlags or 0x20L or 0x20000L or 0x800000L
                    }
                }
                // Example for multiply: a checked button gets the dp_0_5 elevation, the primary
                // stroke and the primary_transparency_20 tint. An unchecked one gets the dp_0
                // elevation, the outline stroke and a transparent tint. The other three buttons
                // follow the same rule.
                multiplyElevation = this.multiplyButton.resources
                    .getDimension(if (multiplyChecked) R.dimen.dp_0_5 else R.dimen.dp_0)
                multiplyStrokeColor = getColorFromResource(
                    this.multiplyButton,
                    if (multiplyChecked) R.color.primary else R.color.outline
                )
                multiplyTintColor = getColorFromResource(
                    this.multiplyButton,
                    if (multiplyChecked) R.color.primary_transparency_20 else android.R.color.transparent
                )
                minusStrokeColor = getColorFromResource(
                    this.minusButton,
                    if (minusChecked) R.color.primary else R.color.outline
                )
                minusElevation = this.minusButton.resources
                    .getDimension(if (minusChecked) R.dimen.dp_0_5 else R.dimen.dp_0)
                minusTintColor = getColorFromResource(
                    this.minusButton,
                    if (minusChecked) R.color.primary_transparency_20 else android.R.color.transparent
                )
                addElevation = this.addButton.resources
                    .getDimension(if (addChecked) R.dimen.dp_0_5 else R.dimen.dp_0)
                addStrokeColor = getColorFromResource(
                    this.addButton,
                    if (addChecked) R.color.primary else R.color.outline
                )
                addTintColor = getColorFromResource(
                    this.addButton,
                    if (addChecked) R.color.primary_transparency_20 else android.R.color.transparent
                )
                divideTintColor = getColorFromResource(
                    this.divideButton,
                    if (divideChecked) R.color.primary_transparency_20 else android.R.color.transparent
                )
                divideElevation = this.divideButton.resources
                    .getDimension(if (divideChecked) R.dimen.dp_0_5 else R.dimen.dp_0)
                divideStrokeColor = getColorFromResource(
                    this.divideButton,
                    if (divideChecked) R.color.primary else R.color.outline
                )
            }
            // Error text is reread when the error field, the model or everything changed. A null
            // model gives a null error.
            if (dirtyFlags and 0x1aL != 0L) {
                val errorField: ObservableField<String>? = viewModel?.error
                updateRegistration(1, errorField)
                viewModelError = errorField?.get()
            }
            if (dirtyFlags and 0x1cL != 0L) {
                val inputField: ObservableField<String>? = viewModel?.input
                updateRegistration(2, inputField)
                viewModelInput = inputField?.get()
            }
        }
        // The operator listener is added only when it is not null, while the other three setters
        // also accept null.
        if (dirtyFlags and 0x18L != 0L) {
            if (operatorListener != null) {
                this.toggleGroup.addOnButtonCheckedListener(operatorListener)
            }
            this.icon.setOnClickListener(dismissClick)
            this.valueEdit.setOnEditorActionListener(editorListener)
            this.saveButton.setOnClickListener(saveClick)
        }
        if (dirtyFlags and 0x19L != 0L) {
            // Background tint and elevation are applied only on SDK 21 and above, but the stroke
            // colours below are set on every version.
            if (getBuildSdkInt() >= 21) {
                this.addButton.setBackgroundTintList(
                    Converters.convertColorToColorStateList(addTintColor)
                )
                this.addButton.elevation = addElevation
                this.divideButton.setBackgroundTintList(
                    Converters.convertColorToColorStateList(divideTintColor)
                )
                this.divideButton.elevation = divideElevation
                this.minusButton.setBackgroundTintList(
                    Converters.convertColorToColorStateList(minusTintColor)
                )
                this.minusButton.elevation = minusElevation
                this.multiplyButton.setBackgroundTintList(
                    Converters.convertColorToColorStateList(multiplyTintColor)
                )
                this.multiplyButton.elevation = multiplyElevation
            }
            this.addButton.setStrokeColor(Converters.convertColorToColorStateList(addStrokeColor))
            this.divideButton.setStrokeColor(Converters.convertColorToColorStateList(divideStrokeColor))
            this.minusButton.setStrokeColor(Converters.convertColorToColorStateList(minusStrokeColor))
            this.multiplyButton.setStrokeColor(Converters.convertColorToColorStateList(multiplyStrokeColor))
        }
        if (dirtyFlags and 0x1cL != 0L) {
            TextViewBindingAdapter.setText(this.valueEdit, viewModelInput)
        }
        // The text watcher is attached only on a full invalidation, which in practice means the
        // first pass after construction.
        if (dirtyFlags and 0x10L != 0L) {
            TextViewBindingAdapter.setTextWatcher(
                this.valueEdit,
                null,
                null,
                null,
                editTextListener
            )
        }
        // A null error passes through to setError on the input layout.
        if (dirtyFlags and 0x1aL != 0L) {
            ViewBindingAdapters.setError(this.inputLayout, viewModelError)
        }
    }

    /**
     * Closes the model's dialog. Its viewModel must already be set, because a null value throws
     * when the button is clicked.
     */
    class DismissClickListener : View.OnClickListener {
        var viewModel: CalculatorSheet? = null

        override fun onClick(view: View) {
            viewModel!!.dialog.dismiss()
        }
    }

    /**
     * Validates the current input before calling submit on the model. On failure it writes a
     * message into the model's error field, which the error binding then shows on the input
     * layout.
     */
    class SaveClickListener : View.OnClickListener {
        var viewModel: CalculatorSheet? = null

        override fun onClick(view: View) {
            val model = viewModel!!
            val text: String? = model.input.get()
            // Only whole numbers are accepted as an action value
            if (!TextUtils.isEmpty(text) && Pattern.compile("\\d+").matcher(text).matches())
                model.submit()
            else
                model.error.set("Please enter valid action value")
        }
    }
}
