/*
 * Binds the add-counter screen's views to an AddCounterViewState and an AddCounterRepository:
 * observable field values go into the inputs, category card, header and background, and edited
 * text is copied back through inverse listeners. Setting either variable, or any change to a
 * registered field, ORs a bit into mDirtyFlags and requests a rebind. executeBindings later takes
 * the flags, clears them under the lock, and updates only the views whose masks overlap that
 * snapshot. Bits 0x1 to 0x1000 track the thirteen observed fields, 0x2000 the repository, 0x4000
 * the view state and 0x8000 a full invalidation.
 */
package app.binding2

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.Converters
import androidx.databinding.adapters.ImageViewBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.databinding.adapters.ViewBindingAdapter
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.Navigation
import androidx.navigation.navOptions
import androidx.recyclerview.widget.RecyclerView
import app.ui.actions.ActionAdapter
import adapters.CounterBindingAdapters
import app.adapters.ViewBindingAdapters
import app.counter.add.ActionAddCallback
import addcounter.AddCounterNavAction
import app.counter.add.AddCounterRepository
import app.counter.add.AddCounterViewState
import app.counter.add.CounterResultListener
import app.ui.calculator.CalculatorSheet
import app.core.AppExecutors
import app.core.SlideNavOptions
import app.util.ActivityHelper
import app.counter.menu.BottomSheetStyles
import app.counter.menu.ColorParser
import com.lanvevan.counter.R
import com.lanvevan.sharedcode.widgets.CustomImageView
import com.lanvevan.sharedcode.widgets.CustomTextView
import com.lanvevan.sharedcode.widgets.material.CustomMaterialButton
import com.lanvevan.sharedcode.widgets.material.CustomTextInputEditText
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textfield.TextInputLayout

/**
 * Data binding for the add-counter form: the view state fills the inputs two-way,
 * the repository handles the save button.
 */
class CounterFormBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : AddCounterFragmentBinding(
    component,
    view,
    bindings[16] as RecyclerView?,
    bindings[15] as CustomMaterialButton?,
    bindings[5] as CustomImageView?,
    bindings[4] as CustomTextView?,
    bindings[1] as MaterialCardView?,
    bindings[6] as TextInputLayout?,
    bindings[3] as CustomTextView?,
    bindings[2] as ConstraintLayout?,
    bindings[18] as MaterialToolbar?
) {
    /**
     * Cached listener for the category card. It is created on the first rebind that has a view
     * state, and after that only its state is replaced, so the card keeps one listener instance.
     */
    @JvmField
    var mAddCounterClickHandler: AddCounterClickHandler? = null

    /**
     * Cached save-button listener. The button gets it only while a repository is set and gets a
     * null listener otherwise, so its onClick always runs with a non-null repository.
     */
    @JvmField
    var mRepositorySaveClickHandler: SaveClickHandler? = null

    /**
     * Cached listener for the add-action button, pointed at the current view state the same way as
     * the category card handler.
     */
    @JvmField
    var mActionDialogClickHandler: ActionDialogClickHandler? = null

    // Inverse bindings: copy the edited text back into the view state
    @JvmField
    val increaseByTextListener = InverseBindingListener {
        // Reads the current text and drops the edit when the view state or its increaseBy field is
        // null. Setting the field fires onFieldChange for local id 5 (bit 0x20), so the next
        // rebind writes the same text back, and the text adapter skips that when the text is
        // unchanged.
        val text = TextViewBindingAdapter.getTextString(increaseByInput)
        val state = viewState
        if (state != null) {
            val field = state.increaseBy
            if (field != null) {
                field.set(text)
            }
        }
    }

    @JvmField
    val decreaseByTextListener = InverseBindingListener {
        // Same round trip for decreaseBy; the write dirties bit 0x400 through local id 10.
        val text = TextViewBindingAdapter.getTextString(decreaseByInput)
        val state = viewState
        if (state != null) {
            val field = state.decreaseBy
            if (field != null) {
                field.set(text)
            }
        }
    }

    @JvmField
    val minValueTextListener = InverseBindingListener {
        // Same round trip for minValue, through local id 7 and bit 0x80.
        val text = TextViewBindingAdapter.getTextString(minValueInput)
        val state = viewState
        if (state != null) {
            val field = state.minValue
            if (field != null) {
                field.set(text)
            }
        }
    }

    @JvmField
    val maxValueTextListener = InverseBindingListener {
        // Same round trip for maxValue, through local id 6 and bit 0x40.
        val text = TextViewBindingAdapter.getTextString(maxValueInput)
        val state = viewState
        if (state != null) {
            val field = state.maxValue
            if (field != null) {
                field.set(text)
            }
        }
    }

    @JvmField
    val resetValueTextListener = InverseBindingListener {
        // Same round trip for resetValue, through local id 11 and bit 0x800.
        val text = TextViewBindingAdapter.getTextString(resetValueInput)
        val state = viewState
        if (state != null) {
            val field = state.resetValue
            if (field != null) {
                field.set(text)
            }
        }
    }

    @JvmField
    val counterNameTextListener = InverseBindingListener {
        // Same round trip for counterName, through local id 2 and bit 0x4; typing here does not
        // touch nameError.
        val text = TextViewBindingAdapter.getTextString(counterNameInput)
        val state = viewState
        if (state != null) {
            val field = state.counterName
            if (field != null) {
                field.set(text)
            }
        }
    }

    @JvmField
    val initialCountTextListener = InverseBindingListener {
        // Same round trip for initialCount, through local id 9 and bit 0x200.
        val text = TextViewBindingAdapter.getTextString(initialCountInput)
        val state = viewState
        if (state != null) {
            val field = state.initialCount
            if (field != null) {
                field.set(text)
            }
        }
    }

    @JvmField
    val cycleLengthTextListener = InverseBindingListener {
        // Same round trip for cycleLength, through local id 3 and bit 0x8.
        val text = TextViewBindingAdapter.getTextString(cycleLengthInput)
        val state = viewState
        if (state != null) {
            val field = state.cycleLength
            if (field != null) {
                field.set(text)
            }
        }
    }

    /**
     * Pending-change bits, read and cleared only inside synchronized(this). The value starts at -1
     * (every bit set), but init at once replaces it with 0x8000 through invalidateAll.
     */
    @JvmField
    var mDirtyFlags: Long = -1L

    /**
     * These inputs are held by this class rather than the base class. Each is taken from a fixed
     * slot of the mapped bindings array in init.
     */
    @JvmField
    val increaseByInput: CustomTextInputEditText

    @JvmField
    val decreaseByInput: CustomTextInputEditText

    @JvmField
    val minValueInput: CustomTextInputEditText

    @JvmField
    val maxValueInput: CustomTextInputEditText

    @JvmField
    val resetValueInput: CustomTextInputEditText

    /**
     * Taken from slot 17; it receives the save listener whenever any of the bits in 0xa000 is
     * dirty.
     */
    @JvmField
    val saveButton: CustomMaterialButton

    @JvmField
    val counterNameInput: CustomTextInputEditText

    @JvmField
    val initialCountInput: CustomTextInputEditText

    @JvmField
    val cycleLengthInput: CustomTextInputEditText

    /**
     * mapBindings walks the view tree into a 29-slot array. Tagged views land in slots 0 to 17 and
     * the id-only views listed in sViewsWithIds in slots 18 to 28; the private constructor then
     * passes the slots to the base class and to init.
     */
    constructor(view: View, component: DataBindingComponent?) :
            this(component, view, ViewDataBinding.mapBindings(component, view, 29, null, sViewsWithIds))

    /**
     * Clears the tags on the bound views once they are mapped, marks the root, and then
     * invalidateAll queues a first full bind so every bound view gets populated.
     */
    init {
        actionList.setTag(null)
        addActionButton.setTag(null)
        icon.setTag(null)
        title.setTag(null)
        categoryCard.setTag(null)
        nameInputLayout.setTag(null)
        (bindings[0] as CoordinatorLayout).setTag(null)
        // Each slot index must match the slot mapBindings used for that view; a wrong index casts
        // the wrong view and throws ClassCastException.
        increaseByInput = bindings[10] as CustomTextInputEditText
        increaseByInput.setTag(null)
        decreaseByInput = bindings[11] as CustomTextInputEditText
        decreaseByInput.setTag(null)
        minValueInput = bindings[12] as CustomTextInputEditText
        minValueInput.setTag(null)
        maxValueInput = bindings[13] as CustomTextInputEditText
        maxValueInput.setTag(null)
        resetValueInput = bindings[14] as CustomTextInputEditText
        resetValueInput.setTag(null)
        saveButton = bindings[17] as CustomMaterialButton
        saveButton.setTag(null)
        counterNameInput = bindings[7] as CustomTextInputEditText
        counterNameInput.setTag(null)
        initialCountInput = bindings[8] as CustomTextInputEditText
        initialCountInput.setTag(null)
        cycleLengthInput = bindings[9] as CustomTextInputEditText
        cycleLengthInput.setTag(null)
        subtitle.setTag(null)
        container.setTag(null)
        // Marks the root so that this binding can later be found from its root view.
        setRootTag(view)
        invalidateAll()
    }

    /**
     * Stores the state, sets bit 0x4000, notifies observers of variable id 1 (the id setVariable
     * maps to the view state) and schedules a rebind. Almost every apply mask includes 0x4000, so
     * a new state refreshes every view driven by the view state.
     */
    override fun setViewState(state: AddCounterViewState?) {
        viewState = state
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4000L
        }
        notifyPropertyChanged(1)
        super.requestRebind()
    }

    /**
     * Bit 0x2000 is checked only by the 0xa000 mask, so a repository change alone rebinds just the
     * save button. For example, flags of 0x2000 fail the 0xdfff test and skip every view-state
     * read.
     */
    override fun setRepository(value: AddCounterRepository?) {
        repository = value
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2000L
        }
        notifyPropertyChanged(2)
        super.requestRebind()
    }

    public override fun executeBindings() {
        var dirtyFlags: Long = 0L
        // Takes the flags and clears them in one locked step, so changes that arrive during this
        // pass set fresh bits and cause another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val currentRepository = repository
        val currentState = viewState
        val saveClickHandler: SaveClickHandler?
        if ((dirtyFlags and 0xa000L) != 0L && currentRepository != null) {
            var handler = mRepositorySaveClickHandler
            if (handler == null) {
                handler = SaveClickHandler()
                mRepositorySaveClickHandler = handler
            }
            handler.repository = currentRepository
            saveClickHandler = handler
        } else {
            saveClickHandler = null
        }
        var subtitleTextSize = 0.0f
        val actionDialogClickHandler: ActionDialogClickHandler?
        val counterName: String?
        val cycleLength: String?
        val arrowDrawable: Drawable?
        val increaseBy: String?
        val actionItems: ActionAdapter?
        val nameError: String?
        val initialCount: String?
        val decreaseBy: String?
        val addCounterClickHandler: AddCounterClickHandler?
        val subtitleColor: Int
        val resetValue: String?
        val maxValue: String?
        val loaded: Boolean
        val titleColor: Int
        val category: String?
        val minValue: String?
        if ((0xdfffL and dirtyFlags) != 0L) {
            // Each field read registers the field under a local id equal to its bit position
            // (nameError is id 0, bit 0x1), so a later change reaches onFieldChange and dirties
            // only that bit. Registering null removes the earlier listener for that id.
            if ((dirtyFlags and 0xc001L) != 0L) {
                val nameErrorField = currentState?.nameError
                updateRegistration(0, nameErrorField)
                nameError = nameErrorField?.get()
            } else {
                nameError = null
            }
            // The click handlers need only the view state, so they are refreshed on state or full
            // changes and never on a single-field change.
            if ((dirtyFlags and 0xc000L) != 0L && currentState != null) {
                var addHandler = mAddCounterClickHandler
                if (addHandler == null) {
                    addHandler = AddCounterClickHandler()
                    mAddCounterClickHandler = addHandler
                }
                addHandler.state = currentState
                addCounterClickHandler = addHandler
                var dialogHandler = mActionDialogClickHandler
                if (dialogHandler == null) {
                    dialogHandler = ActionDialogClickHandler()
                    mActionDialogClickHandler = dialogHandler
                }
                dialogHandler.state = currentState
                actionDialogClickHandler = dialogHandler
            } else {
                actionDialogClickHandler = null
                addCounterClickHandler = null
            }
            // actionItems feeds the action list's adapter binding; the text fields and category
            // below follow the same read-and-register pattern, each on its own bit.
            if ((dirtyFlags and 0xc002L) != 0L) {
                val actionItemsField = currentState?.actionItems
                updateRegistration(1, actionItemsField)
                actionItems = actionItemsField?.get()
            } else {
                actionItems = null
            }
            if ((dirtyFlags and 0xc004L) != 0L) {
                val counterNameField = currentState?.counterName
                updateRegistration(2, counterNameField)
                counterName = counterNameField?.get()
            } else {
                counterName = null
            }
            if ((dirtyFlags and 0xc008L) != 0L) {
                val cycleLengthField = currentState?.cycleLength
                updateRegistration(3, cycleLengthField)
                cycleLength = cycleLengthField?.get()
            } else {
                cycleLength = null
            }
            // The loaded flag drives both the header styling (mask 0xc010) and the background
            // (mask 0xd010, which adds the colorOne bit 0x1000). A null loaded field counts as
            // false.
            if ((dirtyFlags and 0xd010L) != 0L) {
                val loadedField = currentState?.loaded
                updateRegistration(4, loadedField)
                loaded = if (loadedField != null) loadedField.get() else false
                // Bits 0x10000 and higher are set only in this local copy to record which branch
                // was taken. Of these, only 0x800000 is read later, to decide whether colorOne is
                // parsed.
                if ((dirtyFlags and 0xc010L) != 0L) {
                    dirtyFlags = if (loaded) {
                        dirtyFlags or 0x20000L or 0x80000L or 0x200000L or 0x2000000L
                    } else {
                        dirtyFlags or 0x10000L or 0x40000L or 0x100000L or 0x1000000L
                    }
                }
                // 0x800000 marks that the background takes the parsed color
                if ((dirtyFlags and 0xd010L) != 0L) {
                    dirtyFlags = if (loaded) {
                        dirtyFlags or 0x800000L
                    } else {
                        dirtyFlags or 0x400000L
                    }
                }
                // When loaded, the title, subtitle and arrow are white and the subtitle uses
                // sp_12. When not loaded, the title uses onBackground, the subtitle uses secondary
                // at sp_18, and the arrow is the default drawable.
                if ((dirtyFlags and 0xc010L) != 0L) {
                    subtitleColor = if (loaded) getColorFromResource(subtitle, android.R.color.white)
                    else getColorFromResource(subtitle, R.color.secondary)
                    arrowDrawable = AppCompatResources.getDrawable(icon.context,
                        if (loaded) R.drawable.ic_arrow_right_white else R.drawable.ic_arrow_right)
                    subtitleTextSize = subtitle.resources
                        .getDimension(if (loaded) R.dimen.sp_12 else R.dimen.sp_18)
                    titleColor = if (loaded) {
                        getColorFromResource(title, android.R.color.white)
                    } else {
                        getColorFromResource(title, R.color.onBackground)
                    }
                } else {
                    // Reached when only colorOne (0x1000) changed; the header values are never
                    // used here because the 0xc010 apply block will not run.
                    titleColor = 0
                    arrowDrawable = null
                    subtitleColor = 0
                }
            } else {
                // None of the header or background locals are applied in this case, since 0xd010
                // is not dirty.
                loaded = false
                titleColor = 0
                arrowDrawable = null
                subtitleColor = 0
            }
            if ((dirtyFlags and 0xc020L) != 0L) {
                val increaseByField = currentState?.increaseBy
                updateRegistration(5, increaseByField)
                increaseBy = increaseByField?.get()
            } else {
                increaseBy = null
            }
            if ((dirtyFlags and 0xc040L) != 0L) {
                val maxValueField = currentState?.maxValue
                updateRegistration(6, maxValueField)
                maxValue = maxValueField?.get()
            } else {
                maxValue = null
            }
            if ((dirtyFlags and 0xc080L) != 0L) {
                val minValueField = currentState?.minValue
                updateRegistration(7, minValueField)
                minValue = minValueField?.get()
            } else {
                minValue = null
            }
            if ((dirtyFlags and 0xc100L) != 0L) {
                val categoryField = currentState?.category
                updateRegistration(8, categoryField)
                category = categoryField?.get()
            } else {
                category = null
            }
            if ((dirtyFlags and 0xc200L) != 0L) {
                val initialCountField = currentState?.initialCount
                updateRegistration(9, initialCountField)
                initialCount = initialCountField?.get()
            } else {
                initialCount = null
            }
            if ((dirtyFlags and 0xc400L) != 0L) {
                val decreaseByField = currentState?.decreaseBy
                updateRegistration(10, decreaseByField)
                decreaseBy = decreaseByField?.get()
            } else {
                decreaseBy = null
            }
            if ((dirtyFlags and 0xc800L) != 0L) {
                val resetValueField = currentState?.resetValue
                updateRegistration(11, resetValueField)
                resetValue = resetValueField?.get()
            } else {
                resetValue = null
            }
        } else {
            subtitleTextSize = 0.0f
            minValue = null
            titleColor = 0
            category = null
            nameError = null
            decreaseBy = null
            subtitleColor = 0
            addCounterClickHandler = null
            arrowDrawable = null
            increaseBy = null
            actionDialogClickHandler = null
            initialCount = null
            loaded = false
            resetValue = null
            maxValue = null
            counterName = null
            cycleLength = null
            actionItems = null
        }
        var backgroundColor: Int
        // colorOne is read and registered only on the loaded branch, and ColorParser turns its
        // value into the background color.
        if ((dirtyFlags and 0x800000L) != 0L) {
            val colorField = currentState?.colorOne
            updateRegistration(12, colorField)
            backgroundColor = ColorParser.parseColor(colorField?.get())
        } else {
            backgroundColor = 0
        }
        // The background is reapplied whenever loaded, colorOne or a full change is dirty: it gets
        // the parsed colorOne when loaded and transparent otherwise. Example: with loaded true and
        // colorOne changed, the flags are 0x1000, mask 0xd010 matches, 0x800000 is set, and the
        // new parsed color is drawn.
        val backgroundChanged = (dirtyFlags and 0xd010L) != 0L
        if (backgroundChanged) {
            if (!loaded) {
                backgroundColor = getColorFromResource(container, android.R.color.transparent)
            }
        } else {
            backgroundColor = 0
        }
        // Apply phase: each view is touched only when its own field bit or a state or full change
        // is set, using the same masks as the reads above.
        if ((dirtyFlags and 0xc002L) != 0L) {
            CounterBindingAdapters.bindActions(actionList, actionItems)
        }
        if ((dirtyFlags and 0xc000L) != 0L) {
            addActionButton.setOnClickListener(actionDialogClickHandler)
            categoryCard.setOnClickListener(addCounterClickHandler)
        }
        if ((dirtyFlags and 0xc010L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(icon, arrowDrawable)
            title.setTextColor(titleColor)
            subtitle.setTextColor(subtitleColor)
            TextViewBindingAdapter.setTextSize(subtitle, subtitleTextSize)
        }
        if ((dirtyFlags and 0xc100L) != 0L) {
            TextViewBindingAdapter.setText(title, category)
        }
        if ((dirtyFlags and 0xc001L) != 0L) {
            ViewBindingAdapters.setError(nameInputLayout, nameError)
        }
        if ((dirtyFlags and 0xc020L) != 0L) {
            TextViewBindingAdapter.setText(increaseByInput, increaseBy)
        }
        // Text watchers are attached only on a full invalidation. They stay in place across later
        // rebinds, and the inverse listeners read viewState when they run, so a new view state
        // reuses them.
        if ((0x8000L and dirtyFlags) != 0L) {
            TextViewBindingAdapter.setTextWatcher(increaseByInput, null, null, null, increaseByTextListener)
            TextViewBindingAdapter.setTextWatcher(decreaseByInput, null, null, null, decreaseByTextListener)
            TextViewBindingAdapter.setTextWatcher(minValueInput, null, null, null, minValueTextListener)
            TextViewBindingAdapter.setTextWatcher(maxValueInput, null, null, null, maxValueTextListener)
            TextViewBindingAdapter.setTextWatcher(resetValueInput, null, null, null, resetValueTextListener)
            TextViewBindingAdapter.setTextWatcher(counterNameInput, null, null, null, counterNameTextListener)
            TextViewBindingAdapter.setTextWatcher(initialCountInput, null, null, null, initialCountTextListener)
            TextViewBindingAdapter.setTextWatcher(cycleLengthInput, null, null, null, cycleLengthTextListener)
        }
        if ((0xc400L and dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(decreaseByInput, decreaseBy)
        }
        if ((dirtyFlags and 0xc080L) != 0L) {
            TextViewBindingAdapter.setText(minValueInput, minValue)
        }
        if ((dirtyFlags and 0xc040L) != 0L) {
            TextViewBindingAdapter.setText(maxValueInput, maxValue)
        }
        if ((0xc800L and dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(resetValueInput, resetValue)
        }
        // A null handler here removes the save listener while no repository is set.
        if ((0xa000L and dirtyFlags) != 0L) {
            saveButton.setOnClickListener(saveClickHandler)
        }
        if ((dirtyFlags and 0xc004L) != 0L) {
            TextViewBindingAdapter.setText(counterNameInput, counterName)
        }
        if ((0xc200L and dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(initialCountInput, initialCount)
        }
        if ((dirtyFlags and 0xc008L) != 0L) {
            TextViewBindingAdapter.setText(cycleLengthInput, cycleLength)
        }
        if (backgroundChanged) {
            ViewBindingAdapter.setBackground(container, Converters.convertColorToDrawable(backgroundColor))
        }
    }

    /**
     * True while any bit is pending, including the 0x8000 that invalidateAll sets before the first
     * bind.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Replaces the flags instead of ORing into them. 0x8000 is part of every apply mask, so
     * dropping pending single-field bits loses nothing, and 0x8000 alone causes the text watchers
     * to be attached.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 32768L
        }
        requestRebind()
    }

    /**
     * Maps a registered field's local id to dirty bit 1 shl id; for example, id 4 (loaded) gives
     * 0x10 and id 12 (colorOne) gives 0x1000. Only fieldId 0, a change of the whole observable,
     * sets the bit and returns true. Any other property id, or an unknown local id, returns false
     * and leaves the flags alone.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        var changed = true
        return when (localFieldId) {
            0 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 1L
                    }
                } else {
                    changed = false
                }
                changed
            }
            1 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 2L
                    }
                } else {
                    changed = false
                }
                changed
            }
            2 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 4L
                    }
                } else {
                    changed = false
                }
                changed
            }
            3 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 8L
                    }
                } else {
                    changed = false
                }
                changed
            }
            4 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x10L
                    }
                } else {
                    changed = false
                }
                changed
            }
            5 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x20L
                    }
                } else {
                    changed = false
                }
                changed
            }
            6 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x40L
                    }
                } else {
                    changed = false
                }
                changed
            }
            7 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x80L
                    }
                } else {
                    changed = false
                }
                changed
            }
            8 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x100L
                    }
                } else {
                    changed = false
                }
                changed
            }
            9 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x200L
                    }
                } else {
                    changed = false
                }
                changed
            }
            10 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x400L
                    }
                } else {
                    changed = false
                }
                changed
            }
            11 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x800L
                    }
                } else {
                    changed = false
                }
                changed
            }
            12 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x1000L
                    }
                } else {
                    changed = false
                }
                changed
            }
            else -> false
        }
    }

    /**
     * Variable id 2 is the repository and id 1 is the view state. Any other id is ignored and
     * reported with false, so the caller knows this binding has no such variable.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (2 == variableId) {
            setRepository(variable as AddCounterRepository?)
        } else if (1 == variableId) {
            setViewState(variable as AddCounterViewState?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Save button listener: it checks the form through the repository's state and, only if the
     * check passes, submits the repository's SaveCounterTask to AppExecutors.executor.
     */
    class SaveClickHandler : View.OnClickListener {
        @JvmField
        var repository: AddCounterRepository? = null

        override fun onClick(view: View) {
            val repository = repository!!
            if (checkForm(repository)) {
                AppExecutors.executor.submit(repository.SaveCounterTask(view))
            }
        }

        /**
         * The category is checked first and reported with a short toast. An empty counter name
         * instead sets nameError, which through registration 0 shows the error on the name input
         * layout at the next rebind. For example, when both are empty only the category toast
         * appears and nameError is not touched.
         */
        private fun checkForm(repository: AddCounterRepository): Boolean {
            val state = repository.state
            if (TextUtils.isEmpty(state.category.get())) {
                ActivityHelper.showMessage(state.mFragment.requireContext(), Toast.LENGTH_SHORT, "Please select category")
                return false
            }
            if (TextUtils.isEmpty(state.counterName.get())) {
                state.nameError.set("Please enter valid counter name")
                return false
            }
            return true
        }
    }

    /**
     * Category card listener: it registers a CounterResultListener for this state on the fragment
     * under the key addCounterResultListener before navigating, so a result sent back under that
     * key reaches it. It then navigates with the slide navigation options.
     */
    class AddCounterClickHandler : View.OnClickListener {
        @JvmField
        var state: AddCounterViewState? = null

        override fun onClick(view: View) {
            val state = state!!
            state.mFragment.setFragmentResultListener("addCounterResultListener", CounterResultListener(state))
            Navigation.findNavController(view).navigate(AddCounterNavAction(), navOptions(SlideNavOptions))
        }
    }

    /**
     * Add-action button listener: it inflates add_action_dialog into a new bottom sheet and styles
     * the sheet's background. It then gives the layout a CalculatorSheet holding the dialog and an
     * ActionAddCallback for this state, and shows the dialog.
     */
    class ActionDialogClickHandler : View.OnClickListener {
        @JvmField
        var state: AddCounterViewState? = null

        override fun onClick(view: View) {
            val state = state!!
            val context = view.context
            val callback = ActionAddCallback(state)
            val binding = DataBindingUtil.inflate<ToggleButtonsBinding>(LayoutInflater.from(context),
                R.layout.add_action_dialog, null, false)
            val dialog = BottomSheetDialog(context)
            dialog.setContentView(binding.root)
            BottomSheetStyles.applyBackground(context, dialog)
            binding.setViewModel(CalculatorSheet(context, callback, dialog))
            dialog.show()
        }
    }

    /**
     * Ids of views that carry no binding expression but still need a slot. mapBindings puts each
     * id's view in the listed slot, and slot 18 (the toolbar) is passed to the base class.
     */
    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.toolbar, 18)
            sViewsWithIds.put(R.id.initialCount, 19)
            sViewsWithIds.put(R.id.cycleLength, 20)
            sViewsWithIds.put(R.id.initialCycleBarrier, 21)
            sViewsWithIds.put(R.id.increaseBy, 22)
            sViewsWithIds.put(R.id.decreaseBy, 23)
            sViewsWithIds.put(R.id.increaseBarrier, 24)
            sViewsWithIds.put(R.id.minValue, 25)
            sViewsWithIds.put(R.id.maxValue, 26)
            sViewsWithIds.put(R.id.minMaxBarrier, 27)
            sViewsWithIds.put(R.id.resetValue, 28)
        }
    }
}
