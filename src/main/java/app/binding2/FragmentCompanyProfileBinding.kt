/*
 * Binds the add-company form to an AddCompanyModel for its data and an AddCompanyBinder for the
 * save action. setModel and setViewModel set dirty bits and request a rebind, and onFieldChange
 * does the same when companyName or companyNameError fires. executeBindings then reads only the
 * affected fields and updates the name text, the error and the submit handler. Edits flow back
 * through nameChangeListener into companyName, and a submit tap runs validation before any save
 * task is queued.
 */
package app.binding2

import android.text.TextUtils
import android.util.SparseIntArray
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.recyclerview.widget.RecyclerView
import app.company.add.AddCompanyBinder
import app.company.add.AddCompanyModel
import app.core.AppExecutors
import com.lanvevan.counter.R
import com.lanvevan.sharedcode.widgets.CustomEditText
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import app.adapters.ViewBindingAdapters
import text.util.equalsIgnoreCaseNullable

/**
 * Binds the company-name form: name text two-way with model.companyName, error text from
 * companyNameError, and the submit button through SaveClickListener over viewModel.
 */
class FragmentCompanyProfileBinding : FragmentCompanyProfileBaseBinding {

    // region fields
    var dirtyFlags = -1L

    /**
     * Created on the first bind with a non-null viewModel and reused afterwards; later binds only
     * re-point it.
     */
    var saveListener: SaveClickListener? = null

    /**
     * This is the inverse half of the two-way name binding. It copies the edited text back into
     * model.companyName and does nothing while model or that field is null.
     */
    val nameChangeListener: InverseBindingListener = object : InverseBindingListener {
        // Attached in executeBindings as the text watcher's change callback, so it runs on every
        // edit. Setting companyName fires slot 0, which marks 0x1, and the next pass writes that
        // same text back to nameInput.
        override fun onChange() {
            val textValue = TextViewBindingAdapter.getTextString(nameInput)
            val model = mModel
            if (model != null) {
                val companyNameField = model.companyName
                companyNameField?.set(textValue)
            }
        }
    }
    // endregion

    @JvmOverloads constructor(view: View, bindingComponent: DataBindingComponent?)
            : this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent,
        view, 10, null,
        sViewsWithIds)
    )

    /**
     * mapBindings fills 10 slots. Indices 0 to 3 are bound views, and 4 to 9 come from
     * sViewsWithIds; of those, only the list at 9 is kept.
     */
    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>)
            : super(bindingComponent, root, (bindings[1] as TextInputLayout), (bindings[3] as MaterialButton),
                    (bindings[9] as RecyclerView)
    ) {

        inputLayout.tag = null
        submitButton.tag = null
        (bindings[0] as CoordinatorLayout).tag = null
        nameInput = (bindings[2] as CustomEditText).apply { tag = null }

        setRootTag(root)
        // The full invalidate sets 0x10, so the first pass also installs the hint and the text
        // watcher.
        invalidateAll()
    }

    /**
     * Marks 0x4, so the next pass re-reads both model fields and re-registers them on the new
     * model. Id 1 matches the id setVariable uses for model.
     */
    override fun setModel(model: AddCompanyModel?) {
        this.mModel = model
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x4L
        }
        notifyPropertyChanged(1)
        super.requestRebind()
    }

    /**
     * Marks 0x8, which only rebuilds the submit listener. A null viewModel leaves the button with
     * no click handler.
     */
    override fun setViewModel(viewModel: AddCompanyBinder?) {
        this.mViewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x8L
        }
        notifyPropertyChanged(2)
        super.requestRebind()
    }

    /**
     * Ids 1 and 2 select model and viewModel. Any other id returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            1 -> {
                setModel(variable as AddCompanyModel?)
            }
            2 -> {
                setViewModel(variable as AddCompanyBinder?)
            }
            else -> variableSet = false
        }
        return variableSet
    }

    // region Widgets
    val nameInput: CustomEditText
    // endregion

    override fun executeBindings() {
        // Dirty bits: 0x1 companyName changed, 0x2 companyNameError changed, 0x4 model set,
        // 0x8 viewModel set, 0x10 full invalidate. The masks combine them. For example, 0x15
        // covers the name field, model or a full invalidate, and 0x18 covers viewModel or a
        // full invalidate. Flags are read and cleared under the lock, so a change arriving
        // mid-bind starts the next pass.
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        var companyNameText: String? = null
        val model = this.mModel
        var companyNameErrorText: String? = null
        val viewModel = this.mViewModel
        var saveClick: SaveClickListener? = null
        if ((dirtyFlags and 0x17L) != 0L) {
            if ((dirtyFlags and 0x15L) != 0L) {
                var companyNameField: ObservableField<String>? = null
                if (model != null) {
                    companyNameField = model.companyName
                }
                // Slot 0 matches localFieldId 0 in onFieldChange. Passing null drops the old
                // field's observation when model changes.
                updateRegistration(0, companyNameField)
                if (companyNameField != null) {
                    companyNameText = companyNameField.get()
                }
            }
            if ((dirtyFlags and 0x16L) != 0L) {
                var companyNameErrorField: ObservableField<String>? = null
                if (model != null) {
                    companyNameErrorField = model.companyNameError
                }
                // Slot 1 is localFieldId 1 in onFieldChange, so error changes mark 0x2.
                updateRegistration(1, companyNameErrorField)
                if (companyNameErrorField != null) {
                    companyNameErrorText = companyNameErrorField.get()
                }
            }
        }
        if ((dirtyFlags and 0x18L) != 0L) {
            if (viewModel != null) {
                var listener = this.saveListener
                if (listener == null) {
                    listener = SaveClickListener()
                    this.saveListener = listener
                }
                saveClick = listener.setValue(viewModel)
            }
        }
        // Runs only on a full invalidate. The hint is the counter_register string followed by "
        // name", and the watcher is installed once rather than on every model change.
        if ((dirtyFlags and 0x10L) != 0L) {
            inputLayout.hint = (inputLayout
                .resources.getString(R.string.counter_register)) + " name"
            TextViewBindingAdapter.setTextWatcher(nameInput, null, null, null, nameChangeListener)
        }
        if ((dirtyFlags and 0x16L) != 0L) {
            ViewBindingAdapters.setError(inputLayout, companyNameErrorText)
        }
        if ((dirtyFlags and 0x18L) != 0L) {
            submitButton.setOnClickListener(saveClick)
        }
        if ((dirtyFlags and 0x15L) != 0L) {
            TextViewBindingAdapter.setText(nameInput, companyNameText)
        }
    }

    /**
     * dirtyFlags starts at -1, and the constructor's invalidateAll replaces that with 0x10, so a
     * new binding reports pending work until its first pass.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    /**
     * Overwrites the flags with 0x10. The masks 0x17, 0x15, 0x16 and 0x18 all contain it, so every
     * field, listener and one-time setup is redone.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x10L
        }
        requestRebind()
    }

    /**
     * Slot 0 is companyName and slot 1 is companyNameError, matching the updateRegistration calls.
     * Unknown slots return false.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeModelCompanyName(`object` as ObservableField<*>?, fieldId)
            }
            1 -> {
                return onChangeModelCompanyNameError(
                        `object` as ObservableField<*>?, fieldId)
            }
        }
        return false
    }

    /**
     * A whole-field change marks 0x1 and returns true so a rebind follows. Other field ids are
     * ignored.
     */
    private fun onChangeModelCompanyName(
            actionStateCompanyName: ObservableField<*>?, fieldId: Int): Boolean {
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
     * Same rule with bit 0x2, which re-reads the error text and reapplies it to inputLayout.
     */
    private fun onChangeModelCompanyNameError(
            actionStateCompanyNameError: ObservableField<*>?, fieldId: Int): Boolean {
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
     * A reusable submit handler. setValue must run before a tap, and executeBindings calls it
     * before attaching the listener.
     */
    class SaveClickListener : View.OnClickListener {

        private lateinit var value: AddCompanyBinder

        fun setValue(
                value: AddCompanyBinder): SaveClickListener {
            this.value = value
            return this
        }

        /**
         * A blank name sets an error. A trimmed, case-insensitive match with any non-empty entry
         * of companyNames sets the duplicate error, so " Home " matches "home". A null or empty
         * companyNames counts as unique. Only a passing name submits SaveNewCompanyTask on
         * AppExecutors.executor.
         */
        override fun onClick(view: View) {
            // The if expression inside run assigns validation exactly once; companyName,
            // companyNames and companyNameError resolve on the model. trim { it <= ' ' } strips
            // spaces and control characters, so a name of only spaces counts as empty.
            val validation: Boolean
            value.model.run {
                validation = if (!TextUtils.isEmpty(companyName.get()?.trim { it <= ' ' })) {
                    if (companyNames?.isNotEmpty() == true) {
                        // This branch runs only after the check above found non-blank text in
                        // companyName.
                        val companyNameTrimmed = companyName.get()!!.trim { it <= ' ' }
                        if (companyNames!!.any { !TextUtils.isEmpty(it)
                                        && it.equalsIgnoreCaseNullable(companyNameTrimmed) }) {
                            companyNameError.set("This expense book name already present. Please enter unique expense book name")
                            false
                        } else {
                            true
                        }
                    } else {
                        true
                    }
                } else {
                    companyNameError.set("Please enter valid expense book name")
                    false
                }
            }
            if (validation) {
                // Each passing tap builds a new SaveNewCompanyTask from the model and submits it
                // to AppExecutors.executor.
                AppExecutors.executor.submit(value.model.SaveNewCompanyTask())
            }
        }
    }

    /**
     * mapBindings puts these six layout ids at indices 4 to 9 of the 10-slot array. Only
     * recyclerView at 9 is passed on to the base class.
     */
    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.topLayout, 4)
            sViewsWithIds.put(R.id.logo, 5)
            sViewsWithIds.put(R.id.appName, 6)
            sViewsWithIds.put(R.id.topBarrier, 7)
            sViewsWithIds.put(R.id.emptyView, 8)
            sViewsWithIds.put(R.id.recyclerView, 9)
        }
    }
}
