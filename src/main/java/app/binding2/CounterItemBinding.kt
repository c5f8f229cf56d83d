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

/**
 * Binds one counter card: name and colour from counter, the value text from count, date text on
 * actionButton, action types into recyclerView, and four click listeners over one
 * CounterViewModel.
 */
class CounterItemBinding : ListCardsBinding {

    /**
     * Only variable id 2 is accepted; other ids return false.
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
     * Indexes 0–9 are tagged or id-mapped views. 10 and 11 are the guidelines from sViewsWithIds
     * and are not kept. Tags are cleared after lookup, then invalidateAll schedules the first full
     * bind.
     */
    @Suppress("UNCHECKED_CAST")
    private constructor(bindingComponent: DataBindingComponent?, root: View,
                        os: Array<Any?>)
            : super(bindingComponent, root, (os[9] as RecyclerView),
                    (os[3] as MaterialCardView), (os[1] as CustomTextView),
            (os[2] as CustomMaterialButton), (os[4] as MaterialCardView),
                    (os[6] as MaterialCardView)) {

        recyclerView.tag = null
        topCard.tag = null
        textView.tag = null
        actionButton.tag = null
        (os[0] as ConstraintLayout).tag = null
        decreaseButton = (os[5] as CustomImageButton).apply { tag = null }
        increaseButton = (os[7] as CustomImageButton).apply { tag = null }
        valueView = (os[8] as CustomTextView).apply { tag = null }
        bottomCard.tag = null
        footerCard.tag = null
        setRootTag(root)
        invalidateAll()
    }

    private fun setViewModel(viewModel: CounterViewModel?) {
        this.viewModel = viewModel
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
        // Dirty bits: 0x1 count, 0x2 dateText, 0x4 counter, 0x8 actions, 0x10 viewModel set, 0x20
        // full invalidate. Each view group checks its field bit plus 0x30, so 0x34 covers name and
        // colours and 0x30 alone covers the listeners. 0x3f is any bit. Flags are snapshotted and
        // cleared under the lock, so changes arriving mid-bind wait for the next pass.
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        var actionRequired: String? = null
        var counterViewModelCounterColorOne: String? = null
        var counterViewModelActionRequired: ActionItemViewTypes? = null
        var counterViewModelCountGet: Int? = null
        val viewModel = this.viewModel
        var viewModelListenersListener: DecreaseClickListener? = null
        var viewModelListenersListener1: IncreaseClickListener? = null
        var viewModelListenersListener2: DetailsClickListener? = null
        var viewModelListenersListener3: DateClickListener? = null
        var androidxDatabindingConvertersDoubleToStringActionRequired: String? = null
        var counterViewModelCounterCounterName: String? = null
        var counterViewModelCounterColorOneInt = 0
        if ((dirtyFlags and 0x3fL) != 0L) {
            if ((dirtyFlags and 0x31L) != 0L) {
                var counterViewModelCount: ObservableField<Int>? = null
                if (viewModel != null) {
                    counterViewModelCount = viewModel.count
                }
                // Slots 0–3 match localFieldId in onFieldChange. Passing null drops the previous
                // field's observation.
                updateRegistration(0, counterViewModelCount)
                if (counterViewModelCount != null) {
                    counterViewModelCountGet = counterViewModelCount.get()
                }
                // String concatenation keeps nulls: a count of 7 gives "7", and a null count gives
                // "null".
                androidxDatabindingConvertersDoubleToStringActionRequired = "" +
                        counterViewModelCountGet
            }
            if ((dirtyFlags and 0x32L) != 0L) {
                var counterViewModelDateText: ObservableField<String>? = null
                if (viewModel != null) {
                    counterViewModelDateText = viewModel.dateText
                }
                updateRegistration(1, counterViewModelDateText)
                if (counterViewModelDateText != null) {
                    actionRequired = counterViewModelDateText.get()
                }
            }
            // The four listeners are created once per binding and re-pointed at each new
            // viewModel. With a null viewModel they stay null and the views lose their click
            // handlers.
            if ((dirtyFlags and 0x30L) != 0L) {
                if (viewModel != null) {
                    var viewModelListenersListenerField = this.decreaseListener
                    if (viewModelListenersListenerField == null) {
                        viewModelListenersListenerField = DecreaseClickListener()
                        this.decreaseListener = viewModelListenersListenerField
                    }
                    viewModelListenersListener = viewModelListenersListenerField
                            .setValue(viewModel)
                    var viewModelListenersListener1Field = this.increaseListener
                    if (viewModelListenersListener1Field == null) {
                        viewModelListenersListener1Field = IncreaseClickListener()
                        this.increaseListener = viewModelListenersListener1Field
                    }
                    viewModelListenersListener1 = viewModelListenersListener1Field
                            .setValue(viewModel)
                    var viewModelListenersListener2Field = this.detailsListener
                    if (viewModelListenersListener2Field == null) {
                        viewModelListenersListener2Field = DetailsClickListener()
                        this.detailsListener = viewModelListenersListener2Field
                    }
                    viewModelListenersListener2 = viewModelListenersListener2Field
                            .setValue(viewModel)
                    var viewModelListenersListener3Field = this.dateListener
                    if (viewModelListenersListener3Field == null) {
                        viewModelListenersListener3Field = DateClickListener()
                        this.dateListener = viewModelListenersListener3Field
                    }
                    viewModelListenersListener3 = viewModelListenersListener3Field
                            .setValue(viewModel)
                }
            }
            if ((dirtyFlags and 0x34L) != 0L) {
                var counterViewModelCounter: ObservableField<Counter>? = null
                if (viewModel != null) {
                    counterViewModelCounter = viewModel.counter
                }
                updateRegistration(2, counterViewModelCounter)
                var counterViewModelCounterGet: Counter? = null
                if (counterViewModelCounter != null) {
                    counterViewModelCounterGet = counterViewModelCounter.get()
                }
                // With no counter loaded, the name stays null and parseColor receives null.
                if (counterViewModelCounterGet != null) {
                    counterViewModelCounterColorOne = counterViewModelCounterGet.colorOne
                    counterViewModelCounterCounterName = counterViewModelCounterGet.counterName
                }
                counterViewModelCounterColorOneInt = ColorParser.parseColor(
                        counterViewModelCounterColorOne)
            }
            if ((dirtyFlags and 0x38L) != 0L) {
                var counterViewModelActionRequiredField: ObservableField<ActionItemViewTypes>? = null
                if (viewModel != null) {
                    counterViewModelActionRequiredField = viewModel.actions
                }
                updateRegistration(3, counterViewModelActionRequiredField)
                if (counterViewModelActionRequiredField != null) {
                    counterViewModelActionRequired =
                            counterViewModelActionRequiredField.get()
                }
            }
        }
        if ((dirtyFlags and 0x38L) != 0L) {
            CounterBindingAdapters.setActionItems(recyclerView, counterViewModelActionRequired)
        }
        if ((dirtyFlags and 0x34L) != 0L) {
            // One parsed colour drives the card stroke and both step-button backgrounds, so they
            // always change together.
            topCard.strokeColor = counterViewModelCounterColorOneInt
            TextViewBindingAdapter.setText(textView, counterViewModelCounterCounterName)
            ViewBindingAdapter.setBackground(decreaseButton, Converters
                    .convertColorToDrawable(counterViewModelCounterColorOneInt))
            ViewBindingAdapter.setBackground(increaseButton, Converters
                    .convertColorToDrawable(counterViewModelCounterColorOneInt))
        }
        if ((dirtyFlags and 0x30L) != 0L) {
            actionButton.setOnClickListener(viewModelListenersListener3)
            valueView.setOnClickListener(viewModelListenersListener2)
            bottomCard.setOnClickListener(viewModelListenersListener)
            footerCard.setOnClickListener(viewModelListenersListener1)
        }
        if ((dirtyFlags and 0x32L) != 0L) {
            TextViewBindingAdapter.setText(actionButton, actionRequired)
        }
        if ((dirtyFlags and 0x31L) != 0L) {
            TextViewBindingAdapter.setText(valueView, androidxDatabindingConvertersDoubleToStringActionRequired)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    /**
     * Sets 0x20 alone, which matches every mask and re-runs all bindings.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x20L
        }
        requestRebind()
    }

    /**
     * localFieldId is the slot given to updateRegistration, and fieldId 0 means the whole
     * observable changed.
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
                return onChangeViewModelActionRequired(`object` as ObservableField<*>?,
                        fieldId)
            }
        }
        return false
    }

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

    private fun onChangeViewModelActionRequired(
            viewModelActionRequired: ObservableField<*>?, fieldId: Int): Boolean {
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

    class DecreaseClickListener : View.OnClickListener {

        private lateinit var value: CounterViewModel


        fun setValue(value: CounterViewModel): DecreaseClickListener {
            this.value = value
            return this
        }

        /**
         * Nothing happens until counter is loaded. A minValue of 0.0 means no lower bound.
         * Otherwise the step applies only while count is above it: with min 2, a count of 3 steps
         * down and a count of 2 is left alone. The click sound and saveEntry run only when a step
         * is applied.
         */
        override fun onClick(view: View) {
            value.run {
                val counterValue = counter.get()
                if (counterValue != null) {
                    // count must be non-null whenever counter is set, or this throws.
                    val countValue = count.get()!!
                    val maxMinValue = counterValue.minValue
                    val decreaseValue: Int
                    if (maxMinValue == 0.0 || (maxMinValue != 0.0 && countValue > maxMinValue)) {
                        val audioManager = activity
                                .getSystemService(Context.AUDIO_SERVICE) as AudioManager
                        audioManager.playSoundEffect(AudioManager.FX_KEY_CLICK, 1f)
                        decreaseValue = countValue - counterValue.decreaseBy.toInt()
                        count.set(decreaseValue)
                        saveEntry()
                    }
                }
            }
        }
    }

    class IncreaseClickListener : View.OnClickListener {

        private lateinit var value: CounterViewModel


        fun setValue(value: CounterViewModel): IncreaseClickListener {
            this.value = value
            return this
        }

        /**
         * This mirrors the decrease rule. A maxValue of 0.0 means no upper bound; otherwise the
         * step applies only while count is below it. With max 10, a count of 9 steps up and 10
         * does not.
         */
        override fun onClick(view: View) {
            value.run {
                val counterValue = counter.get()
                if (counterValue != null) {
                    // count must be non-null whenever counter is set, or this throws.
                    val countValue = count.get()!!
                    val maxMinValue = counterValue.maxValue
                    val increaseValue: Int
                    if (maxMinValue == 0.0 || (maxMinValue != 0.0 && countValue < maxMinValue)) {
                        val audioManager = activity
                                .getSystemService(Context.AUDIO_SERVICE) as AudioManager
                        audioManager.playSoundEffect(AudioManager.FX_KEY_CLICK, 1f)
                        increaseValue = countValue + counterValue.increaseBy.toInt()
                        count.set(increaseValue)
                        saveEntry()
                    }
                }
            }
        }
    }

    class DetailsClickListener : View.OnClickListener {

        private lateinit var value: CounterViewModel

        fun setValue(value: CounterViewModel): DetailsClickListener {
            this.value = value
            return this
        }

        override fun onClick(view: View) {
            value.run {
                val counterValue = counter.get()
                // Navigates only with a loaded counter. The detail screen receives its id plus the
                // view model's day, timestamp, month and year.
                if (counterValue != null) {
                    val action = ToCounterDetailDirections(counterValue.counterId,
                            day, timestamp, month, year)
                    Navigation.findNavController(view).navigate(action, navOptions(SlideNavOptions))
                }
            }
        }
    }

    class DateClickListener : View.OnClickListener {

        private lateinit var value: CounterViewModel

        fun setValue(value: CounterViewModel): DateClickListener {
            this.value = value
            return this
        }

        override fun onClick(view: View) {
            value.run {
                // DatePickerDialog takes a 0-based month. The picked date is delivered to
                // dateListener.
                val datePickerDialog = DatePickerDialog(activity, dateListener, year, month, day)
                // Caps the selection at the current time, so future dates cannot be chosen.
                datePickerDialog.datePicker.maxDate = System.currentTimeMillis()
                datePickerDialog.show()
            }
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.verticalGuideline25, 10)
            sViewsWithIds.put(R.id.verticalGuideline75, 11)
        }
    }
}
