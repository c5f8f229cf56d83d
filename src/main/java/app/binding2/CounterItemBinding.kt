/*
 * Binds one counter card to a CounterViewModel and turns taps into count steps, a detail
 * navigation or a date picker. setViewModel and the four onChange methods only set bits in
 * dirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock, re-reads just the view-model fields whose bits are set, re-registers them in slots 0 to 3,
 * and pushes the results into the views. The four nested click listeners are created once per
 * binding and re-pointed at the current view model whenever it changes.
 */
package app.binding2

import android.app.DatePickerDialog
import android.content.Context
import android.media.AudioManager
import android.util.SparseIntArray
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.Converters
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.databinding.adapters.ViewBindingAdapter
import androidx.navigation.Navigation
import androidx.navigation.navOptions
import androidx.recyclerview.widget.RecyclerView
import app.counter.menu.ColorParser
import app.core.SlideNavOptions
import app.counter.model.ActionItemViewTypes
import app.counter.model.CounterViewModel
import app.counter.model.ToCounterDetailDirections
import com.lanvevan.counter.R
import com.lanvevan.counter.room.entity.Counter
import com.lanvevan.sharedcode.widgets.CustomImageButton
import com.lanvevan.sharedcode.widgets.CustomTextView
import com.lanvevan.sharedcode.widgets.material.CustomMaterialButton
import com.google.android.material.card.MaterialCardView
import adapters.CounterBindingAdapters

class CounterItemBinding : ListCardsBinding {

    /**
     * Only variable id 2, the view model, is accepted. Any other id returns false, which tells the
     * caller this layout has no such variable.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {

            2 -> {
                setViewModel(variable as CounterViewModel?)
            }
            else -> variableSet = false
        }
        return variableSet
    }

    // region fields
    var dirtyFlags = -1L

    /**
     * These stay null until the first bind with a non-null view model. After that they are reused
     * and only re-pointed, so the views keep the same listener objects across rebinds.
     */
    var decreaseListener: DecreaseClickListener? = null
    var increaseListener: IncreaseClickListener? = null
    var detailsListener: DetailsClickListener? = null
    var dateListener: DateClickListener? = null

    // endregion

    @JvmOverloads constructor(view: View, bindingComponent: DataBindingComponent?)
            : this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent,
        view, 12, null,
        sViewsWithIds)
    )

    /**
     * mapBindings fills 12 slots. Indices 0 to 9 are the bound views, and 10 and 11 are the two
     * guidelines from sViewsWithIds, which are not kept. Each kept view has its layout tag
     * cleared, setRootTag links root back to this binding, and invalidateAll schedules the first
     * full bind.
     */
    @Suppress("UNCHECKED_CAST")
    private constructor(bindingComponent: DataBindingComponent?, root: View,
                        bindings: Array<Any?>)
            : super(bindingComponent, root, (bindings[9] as RecyclerView),
                    (bindings[3] as MaterialCardView), (bindings[1] as CustomTextView),
            (bindings[2] as CustomMaterialButton), (bindings[4] as MaterialCardView),
                    (bindings[6] as MaterialCardView)) {

        recyclerView.tag = null
        topCard.tag = null
        textView.tag = null
        actionButton.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        decreaseButton = (bindings[5] as CustomImageButton).apply { tag = null }
        increaseButton = (bindings[7] as CustomImageButton).apply { tag = null }
        valueView = (bindings[8] as CustomTextView).apply { tag = null }
        bottomCard.tag = null
        footerCard.tag = null
        setRootTag(root)
        invalidateAll()
    }

    /**
     * Stores the view model and marks bit 0x10, so the next pass re-reads every field and
     * re-points the listeners. It then notifies property 2 and requests a rebind. With null,
     * counterName and dateText become null and the click handlers are removed on the next pass.
     */
    private fun setViewModel(viewModel: CounterViewModel?) {
        this.viewModel = viewModel
        // The same monitor guards the swap in executeBindings, so this bit cannot be lost between
        // a read and a reset.
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x10L
        }
        notifyPropertyChanged(2)
        super.requestRebind()
    }

    // region Widgets
    val decreaseButton: CustomImageButton

    val increaseButton: CustomImageButton

    val valueView: CustomTextView

    // endregion

    override fun executeBindings() {
        // Bits: 0x1 count changed, 0x2 dateText changed, 0x4 counter changed, 0x8 actions changed,
        // 0x10 view model set, 0x20 full invalidate. Reading and zeroing the flags in one locked
        // step means a change that lands during this pass sets fresh bits and triggers another
        // pass.
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        var dateText: String? = null
        var colorOne: String? = null
        var actions: ActionItemViewTypes? = null
        var count: Int? = null
        val viewModel = this.viewModel
        var decreaseClickListener: DecreaseClickListener? = null
        var increaseClickListener: IncreaseClickListener? = null
        var detailsClickListener: DetailsClickListener? = null
        var dateClickListener: DateClickListener? = null
        var countText: String? = null
        var counterName: String? = null
        var color = 0
        // 0x3f is all six bits. Each inner mask pairs one field bit with 0x30, so a new view model
        // or a full invalidate refreshes everything. Example: a count change alone gives 0x1,
        // which passes only 0x31, so only valueView's text is rewritten.
        if ((dirtyFlags and 0x3fL) != 0L) {
            if ((dirtyFlags and 0x31L) != 0L) {
                var countField: ObservableField<Int>? = null
                if (viewModel != null) {
                    countField = viewModel.count
                }
                // Slot 0 is what onFieldChange receives as localFieldId 0. Passing null removes
                // the earlier registration, so an old view model's count no longer triggers
                // rebinds.
                updateRegistration(0, countField)
                if (countField != null) {
                    count = countField.get()
                }
                // String concatenation turns a null count into the text "null", for example when
                // there is no view model.
                countText = "" +
                        count
            }
            if ((dirtyFlags and 0x32L) != 0L) {
                var dateTextField: ObservableField<String>? = null
                if (viewModel != null) {
                    dateTextField = viewModel.dateText
                }
                updateRegistration(1, dateTextField)
                if (dateTextField != null) {
                    dateText = dateTextField.get()
                }
            }
            // Listeners depend only on the view model (0x10) or a full invalidate (0x20). With a
            // null view model the locals stay null, and the views later receive null listeners.
            if ((dirtyFlags and 0x30L) != 0L) {
                if (viewModel != null) {
                    var decrease = this.decreaseListener
                    if (decrease == null) {
                        decrease = DecreaseClickListener()
                        this.decreaseListener = decrease
                    }
                    decreaseClickListener = decrease
                            .setValue(viewModel)
                    var increase = this.increaseListener
                    if (increase == null) {
                        increase = IncreaseClickListener()
                        this.increaseListener = increase
                    }
                    increaseClickListener = increase
                            .setValue(viewModel)
                    var details = this.detailsListener
                    if (details == null) {
                        details = DetailsClickListener()
                        this.detailsListener = details
                    }
                    detailsClickListener = details
                            .setValue(viewModel)
                    var date = this.dateListener
                    if (date == null) {
                        date = DateClickListener()
                        this.dateListener = date
                    }
                    dateClickListener = date
                            .setValue(viewModel)
                }
            }
            if ((dirtyFlags and 0x34L) != 0L) {
                var counterField: ObservableField<Counter>? = null
                if (viewModel != null) {
                    counterField = viewModel.counter
                }
                updateRegistration(2, counterField)
                var counter: Counter? = null
                if (counterField != null) {
                    counter = counterField.get()
                }
                if (counter != null) {
                    colorOne = counter.colorOne
                    counterName = counter.counterName
                }
                // color is whatever parseColor returns for colorOne. colorOne is null when counter
                // or its field is missing.
                color = ColorParser.parseColor(
                        colorOne)
            }
            if ((dirtyFlags and 0x38L) != 0L) {
                var actionsField: ObservableField<ActionItemViewTypes>? = null
                if (viewModel != null) {
                    actionsField = viewModel.actions
                }
                updateRegistration(3, actionsField)
                if (actionsField != null) {
                    actions =
                            actionsField.get()
                }
            }
        }
        // Each view write sits behind the same mask as its read above. The locals for skipped
        // blocks keep their defaults, so writing them unguarded would blank views whose data did
        // not change.
        if ((dirtyFlags and 0x38L) != 0L) {
            CounterBindingAdapters.setActionItems(recyclerView, actions)
        }
        // The parsed colour is used three times: for the card stroke and, through a ColorDrawable,
        // for both step button backgrounds.
        if ((dirtyFlags and 0x34L) != 0L) {
            topCard.strokeColor = color
            TextViewBindingAdapter.setText(textView, counterName)
            ViewBindingAdapter.setBackground(decreaseButton, Converters
                    .convertColorToDrawable(color))
            ViewBindingAdapter.setBackground(increaseButton, Converters
                    .convertColorToDrawable(color))
        }
        if ((dirtyFlags and 0x30L) != 0L) {
            // Tap targets: actionButton opens the date picker, valueView opens details, bottomCard
            // decreases and footerCard increases.
            actionButton.setOnClickListener(dateClickListener)
            valueView.setOnClickListener(detailsClickListener)
            bottomCard.setOnClickListener(decreaseClickListener)
            footerCard.setOnClickListener(increaseClickListener)
        }
        if ((dirtyFlags and 0x32L) != 0L) {
            TextViewBindingAdapter.setText(actionButton, dateText)
        }
        if ((dirtyFlags and 0x31L) != 0L) {
            TextViewBindingAdapter.setText(valueView, countText)
        }
    }

    /**
     * dirtyFlags starts at -1, and the constructor's invalidateAll replaces that with 0x20, so a
     * new binding reports pending work until its first pass.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    /**
     * Overwrites rather than ORs the flags. Every mask in executeBindings contains 0x20, so the
     * next pass re-reads all fields and re-points all listeners.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x20L
        }
        requestRebind()
    }

    /**
     * localFieldId is the slot given to updateRegistration: 0 count, 1 dateText, 2 counter, 3
     * actions. A true result means the change is relevant and a rebind follows. Unknown slots
     * return false.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModelCount(`object` as ObservableField<*>?, fieldId)
            }
            1 -> {
                return onChangeViewModelDateText(`object` as ObservableField<*>?,
                        fieldId)
            }
            2 -> {
                return onChangeViewModelCounter(`object` as ObservableField<*>?, fieldId)
            }
            3 -> {
                return onChangeViewModelActions(`object` as ObservableField<*>?,
                        fieldId)
            }
        }
        return false
    }

    /**
     * Only a whole-field change marks bit 0x1. Any other fieldId returns false and causes no
     * rebind.
     */
    private fun onChangeViewModelCount(viewModelCount: ObservableField<*>?, fieldId: Int)
            : Boolean {
        when (fieldId) {
            // 0 is BR._all
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    /**
     * Same rule with bit 0x2, which rewrites the date text on actionButton.
     */
    private fun onChangeViewModelDateText(viewModelDateText: ObservableField<*>?,
                                          fieldId: Int): Boolean {
        when (fieldId) {
            // 0 is BR._all
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }

    /**
     * Same rule with bit 0x4, which refreshes the name and every use of the colour.
     */
    private fun onChangeViewModelCounter(viewModelCounter: ObservableField<*>?,
                                         fieldId: Int): Boolean {
        when (fieldId) {
            // 0 is BR._all
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x4L
                }
                return true
            }
        }
        return false
    }

    /**
     * Same rule with bit 0x8, which hands the new actions to the RecyclerView adapter.
     */
    private fun onChangeViewModelActions(
            viewModelActions: ObservableField<*>?, fieldId: Int): Boolean {
        when (fieldId) {
            // 0 is BR._all
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x8L
                }
                return true
            }
        }
        return false
    }

    /**
     * Steps the count down by decreaseBy, plays a click sound and calls saveEntry. A minValue of
     * 0.0 means no lower limit; otherwise the current count must be strictly above minValue.
     * Example: with minValue 5.0, a count of 5 does nothing, while a count of 8 with decreaseBy 2
     * becomes 6.
     */
    class DecreaseClickListener : View.OnClickListener {

        /**
         * onClick before setValue would throw, but executeBindings always calls setValue before
         * attaching the listener.
         */
        private lateinit var value: CounterViewModel


        fun setValue(value: CounterViewModel): DecreaseClickListener {
            this.value = value
            return this
        }

        override fun onClick(view: View) {
            value.run {
                val counterValue = counter.get()
                if (counterValue != null) {
                    // Throws if counter is set while count holds null.
                    val countValue = count.get()!!
                    val minValue = counterValue.minValue
                    if (minValue == 0.0 || (minValue != 0.0 && countValue > minValue)) {
                        val audioManager = activity
                                .getSystemService(Context.AUDIO_SERVICE) as AudioManager
                        audioManager.playSoundEffect(AudioManager.FX_KEY_CLICK, 1f)
                        // Setting the registered count field fires slot 0, which marks 0x1, so
                        // valueView shows the new value after the next pass.
                        count.set(countValue - counterValue.decreaseBy.toInt())
                        saveEntry()
                    }
                }
            }
        }
    }

    /**
     * Mirrors DecreaseClickListener. A maxValue of 0.0 means no upper limit; otherwise the count
     * must be strictly below maxValue before increaseBy is added. Example: with maxValue 10.0, a
     * count of 10 does nothing, while 7 with increaseBy 2 becomes 9.
     */
    class IncreaseClickListener : View.OnClickListener {

        private lateinit var value: CounterViewModel


        fun setValue(value: CounterViewModel): IncreaseClickListener {
            this.value = value
            return this
        }

        override fun onClick(view: View) {
            value.run {
                val counterValue = counter.get()
                if (counterValue != null) {
                    val countValue = count.get()!!
                    val maxValue = counterValue.maxValue
                    if (maxValue == 0.0 || (maxValue != 0.0 && countValue < maxValue)) {
                        val audioManager = activity
                                .getSystemService(Context.AUDIO_SERVICE) as AudioManager
                        audioManager.playSoundEffect(AudioManager.FX_KEY_CLICK, 1f)
                        count.set(countValue + counterValue.increaseBy.toInt())
                        saveEntry()
                    }
                }
            }
        }
    }

    /**
     * Navigates from the tapped view's nav controller to the counter detail screen, passing the
     * counter id and the view model's day, timestamp, month and year, with SlideNavOptions. A null
     * counter makes the tap do nothing.
     */
    class DetailsClickListener : View.OnClickListener {

        private lateinit var value: CounterViewModel

        fun setValue(value: CounterViewModel): DetailsClickListener {
            this.value = value
            return this
        }

        override fun onClick(view: View) {
            value.run {
                val counterValue = counter.get()
                if (counterValue != null) {
                    val action = ToCounterDetailDirections(counterValue.counterId,
                            day, timestamp, month, year)
                    Navigation.findNavController(view).navigate(action, navOptions(SlideNavOptions))
                }
            }
        }
    }

    /**
     * Opens a date picker set to the view model's year, month and day. Inside value.run,
     * dateListener resolves on the view model, so the picked date goes to that view model.
     */
    class DateClickListener : View.OnClickListener {

        private lateinit var value: CounterViewModel

        fun setValue(value: CounterViewModel): DateClickListener {
            this.value = value
            return this
        }

        override fun onClick(view: View) {
            value.run {
                val datePickerDialog = DatePickerDialog(activity, dateListener, year, month, day)
                // maxDate is the current time, so dates after today cannot be chosen.
                datePickerDialog.datePicker.maxDate = System.currentTimeMillis()
                datePickerDialog.show()
            }
        }
    }

    /**
     * mapBindings uses this map to put the two guideline views at indices 10 and 11 of the 12-slot
     * array. They have no bindings, and the constructor does not keep them.
     */
    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.verticalGuideline25, 10)
            sViewsWithIds.put(R.id.verticalGuideline75, 11)
        }
    }
}
