/*
 * Binds the category add/edit form to an AddCategoryViewModel. Each of the five observed fields
 * (edit mode, name, note, title, error) owns one bit in mDirtyFlags, the view model itself owns
 * bit 64 and a full invalidation owns bit 128. Observable changes and setViewModel only set bits
 * and request a rebind. executeBindings later takes and clears the flags under the lock,
 * re-registers and reads only the fields whose bits are set, and writes their values into the
 * views. Text typed into the two edit fields flows back through the inverse listeners, while the
 * save and delete clicks go to static listener classes that hold the view model.
 */
package app.binding2

import android.app.ProgressDialog
import android.text.TextUtils
import android.util.SparseIntArray
import android.view.View
import androidx.annotation.NonNull
import androidx.annotation.Nullable
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.adapters.ViewBindingAdapters
import app.category.add.AddCategoryHandler
import app.category.add.AddCategoryViewModel
import app.category.add.CategoryDeleteAction
import app.core.AppExecutors
import app.dialog.DialogBuilder
import com.lanvevan.counter.R

/**
 * Slots come from mapBindings: indexes 5, 2, 1 and 7 go to the base class as button, input layout,
 * icon and list, 3 and 4 are the two edit fields, and 0 is the root layout.
 */
class CategoryEditBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : FormListBinding(
    component,
    view,
    bindings[5] as com.google.android.material.button.MaterialButton,
    bindings[2] as com.google.android.material.textfield.TextInputLayout,
    bindings[1] as com.lanvevan.sharedcode.widgets.CustomImageView,
    bindings[7] as androidx.recyclerview.widget.RecyclerView
) {
    /**
     * One instance per binding, attached to nameEdit only on a full invalidation (bit 128), so
     * typing copies the text into viewModel.categoryName.
     */
    val nameListener = NameChangeListener()
    /**
     * Same write-back path for noteEdit, targeting viewModel.note.
     */
    val noteListener = NoteChangeListener()
    /**
     * Starts with every bit set, but the init block replaces it with 128 before the first bind.
     * Bits are 1 edit mode, 2 name, 4 note, 8 title, 16 error, 64 view model and 128 everything;
     * any nonzero value means a bind is pending.
     */
    var mDirtyFlags: Long = -1
    
    /**
     * Cached so repeated binds reuse one listener of each kind and only swap its viewModel.
     */
    var deleteListener: DeleteClickListener? = null
    var saveListener: SaveClickListener? = null
    
    @NonNull
    val nameEdit: com.lanvevan.sharedcode.widgets.CustomEditText = bindings[3] as com.lanvevan.sharedcode.widgets.CustomEditText
    @NonNull
    val noteEdit: com.lanvevan.sharedcode.widgets.CustomEditText = bindings[4] as com.lanvevan.sharedcode.widgets.CustomEditText

    constructor(view: View, component: DataBindingComponent?) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 8, null, sViewsWithIds)
    )

    /**
     * mapBindings located the views through their binding tags, so those tags are cleared here.
     * The root is then tagged with this binding, and invalidateAll queues the first full bind.
     */
    init {
        button.tag = null
        inputLayout.tag = null
        icon.tag = null
        (bindings[0] as androidx.constraintlayout.widget.ConstraintLayout).tag = null
        this.nameEdit.tag = null
        this.noteEdit.tag = null
        setRootTag(view)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { mDirtyFlags != 0L }

    override fun invalidateAll() {
        // Assigns rather than ORs, because 128 alone satisfies every mask in executeBindings and
        // so refreshes every view.
        synchronized(this) { mDirtyFlags = 128 }
        requestRebind()
    }

    /**
     * localFieldId is the slot passed to updateRegistration in executeBindings, from 0 for edit
     * mode to 4 for the error. Returning true makes the data binding base schedule a rebind;
     * unknown slots return false.
     */
    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> onChangeViewModelIsEditMode(observable as ObservableBoolean?, fieldId)
            1 -> onChangeViewModelCategoryName(observable as ObservableField<String>?, fieldId)
            2 -> onChangeViewModelNote(observable as ObservableField<String>?, fieldId)
            3 -> onChangeViewModelTitle(observable as ObservableField<String>?, fieldId)
            4 -> onChangeViewModelCategoryError(observable as ObservableField<String>?, fieldId)
            else -> false
        }
    }

    private fun onChangeViewModelIsEditMode(observable: ObservableBoolean?, fieldId: Int): Boolean {
        // Only fieldId 0, the whole-object change an observable raises on set, marks the bit; any
        // other id is ignored.
        if (fieldId == 0) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 1 }
            return true
        }
        return false
    }

    private fun onChangeViewModelCategoryName(observable: ObservableField<String>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 2 }
            return true
        }
        return false
    }

    private fun onChangeViewModelNote(observable: ObservableField<String>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 4 }
            return true
        }
        return false
    }

    private fun onChangeViewModelTitle(observable: ObservableField<String>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 8 }
            return true
        }
        return false
    }

    private fun onChangeViewModelCategoryError(observable: ObservableField<String>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 16 }
            return true
        }
        return false
    }

    override fun refresh() {}

    /**
     * Variable 1 is the view model. Any id other than 1 or 2 returns false, and a value of the
     * wrong type throws ClassCastException at the cast.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        when (variableId) {
            // The handler is only type-checked; this layout does not bind it.
            2 -> value as AddCategoryHandler?
            1 -> setViewModel(value as AddCategoryViewModel?)
            else -> return false
        }
        return true
    }

    override fun setViewModel(addCategoryViewModel: AddCategoryViewModel?) {
        this.viewModel = addCategoryViewModel
        // Bit 64 is in every mask of executeBindings, so a new view model rebinds all fields and
        // listeners. notifyPropertyChanged(1) reports the change of variable 1 to observers of
        // this binding.
        synchronized(this) { mDirtyFlags = mDirtyFlags or 64 }
        notifyPropertyChanged(1)
        super.requestRebind()
    }

    /**
     * Flags are copied and zeroed inside the lock, so a change arriving during the bind sets fresh
     * bits and triggers another pass instead of being lost.
     */
    override fun executeBindings() {
        var dirtyFlags: Long
        val viewModelIsEditMode: ObservableBoolean?
        val categoryName: ObservableField<String?>?
        val note: ObservableField<String?>?
        var deleteClickListener: DeleteClickListener? = null
        var saveClickListener: SaveClickListener? = null
        val title: ObservableField<String?>?
        val categoryError: ObservableField<String?>?
        var viewModelTitle: String? = null
        var visibility = 0
        var viewModelCategoryName: String? = null
        var viewModelNote: String? = null
        var viewModelCategoryError: String? = null
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel = this.viewModel
        // 223 covers every bit except the unused 32. When none of them is set, no view-model value
        // is read.
        if ((223L and dirtyFlags) != 0L) {
            // 193 = 128 + 64 + 1, meaning a full rebind, a new view model or an edit-mode change.
            // For example, setViewModel alone gives 64, and 64 and 193 = 64, so edit mode is
            // re-read.
            val editModeFlags = dirtyFlags and 193
            if (editModeFlags != 0L) {
                viewModelIsEditMode = viewModel?.isEditMode
                // Re-registering moves the slot-0 observer to the current object; a null value, as
                // with no view model, drops it.
                updateRegistration(0, viewModelIsEditMode)
                // A missing view model or field counts as not editing, so the icon ends up hidden.
                val isEditMode = if (viewModelIsEditMode != null) viewModelIsEditMode.get() else false
                if (editModeFlags != 0L) {
                    // Marks the edit-mode branch in the flags; these bits are not read afterwards.
                    dirtyFlags = dirtyFlags or if (isEditMode) 512L else 256L
                }
                // The icon only shows while editing.
                if (isEditMode) {
                    visibility = View.VISIBLE
                } else {
                    visibility = View.GONE
                }
            }
            if ((dirtyFlags and 194) != 0L) {
                categoryName = viewModel?.categoryName
                updateRegistration(1, categoryName)
                viewModelCategoryName = categoryName?.get()
            }
            if ((dirtyFlags and 196) != 0L) {
                note = viewModel?.note
                updateRegistration(2, note)
                viewModelNote = note?.get()
            }
            // With a null view model both listeners stay null, and the later listener step then
            // clears the click handlers of the button and the icon.
            if ((dirtyFlags and 192) != 0L && viewModel != null) {
                deleteClickListener = deleteListener ?: DeleteClickListener().also { deleteListener = it }
                // The view model is assigned before the listener is attached, because the lateinit
                // field would throw on a click if it had never been set.
                deleteClickListener.viewModel = viewModel
                saveClickListener = saveListener ?: SaveClickListener().also { saveListener = it }
                saveClickListener.viewModel = viewModel
            }
            if ((dirtyFlags and 200) != 0L) {
                title = viewModel?.title
                updateRegistration(3, title)
                viewModelTitle = title?.get()
            }
            if ((dirtyFlags and 208) != 0L) {
                categoryError = viewModel?.categoryError
                updateRegistration(4, categoryError)
                viewModelCategoryError = categoryError?.get()
            }
        }
        // Views are written only after every value has been read, and each write is guarded by the
        // same mask as its read.
        if ((dirtyFlags and 192) != 0L) {
            this.button.setOnClickListener(saveClickListener)
            this.icon.setOnClickListener(deleteClickListener)
        }
        if ((dirtyFlags and 200) != 0L) {
            // The view model's title becomes the button text.
            TextViewBindingAdapter.setText(this.button, viewModelTitle)
        }
        if ((208L and dirtyFlags) != 0L) {
            // The error text reaches the input layout through the app's own adapter.
            ViewBindingAdapters.setError(this.inputLayout, viewModelCategoryError)
        }
        if ((dirtyFlags and 193) != 0L) {
            this.icon.visibility = visibility
        }
        if ((dirtyFlags and 194) != 0L) {
            TextViewBindingAdapter.setText(this.nameEdit, viewModelCategoryName)
        }
        // Only a full invalidation (128) installs the watchers, so they are attached once per
        // invalidateAll and not on every field change.
        if ((128L and dirtyFlags) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.nameEdit, null as TextViewBindingAdapter.BeforeTextChanged?, null as TextViewBindingAdapter.OnTextChanged?, null as TextViewBindingAdapter.AfterTextChanged?, this.nameListener)
            TextViewBindingAdapter.setTextWatcher(this.noteEdit, null as TextViewBindingAdapter.BeforeTextChanged?, null as TextViewBindingAdapter.OnTextChanged?, null as TextViewBindingAdapter.AfterTextChanged?, this.noteListener)
        }
        if ((dirtyFlags and 196) != 0L) {
            TextViewBindingAdapter.setText(this.noteEdit, viewModelNote)
        }
    }

    /**
     * The watcher on nameEdit calls onChange after the text changes. Setting categoryName then
     * raises bit 2, which writes the same text back to nameEdit on the next bind. It does nothing
     * while no view model is bound.
     */
    inner class NameChangeListener : InverseBindingListener {
        override fun onChange() {
            val name = TextViewBindingAdapter.getTextString(this@CategoryEditBinding.nameEdit)
            val model = this@CategoryEditBinding.viewModel
            if (model != null) {
                val nameField = model.categoryName
                if (nameField != null) {
                    nameField.set(name)
                }
            }
        }
    }

    inner class NoteChangeListener : InverseBindingListener {
        override fun onChange() {
            val note = TextViewBindingAdapter.getTextString(this@CategoryEditBinding.noteEdit)
            val model = this@CategoryEditBinding.viewModel
            if (model != null) {
                val noteField = model.note
                if (noteField != null) {
                    noteField.set(note)
                }
            }
        }
    }

    /**
     * Acts only in edit mode. The dialog shows the category name as its title and hands the
     * confirmation to a CategoryDeleteAction built with the same view model.
     */
    class DeleteClickListener : View.OnClickListener {
        lateinit var viewModel: AddCategoryViewModel
        override fun onClick(view: View) {
            val model = viewModel
            if (model.isEditMode.get()) {
                val category = model.category.category
                val builder = DialogBuilder()
                builder.params.icon = R.drawable.ic_delete
                builder.params.title = category
                builder.params.message = "Do you really want to delete this category?"
                builder.params.positiveText = "Delete"
                builder.params.callback = CategoryDeleteAction(model)
                builder.show(model.activity)
            }
        }
    }

    /**
     * Validates before saving: a null or empty name sets categoryError, which reaches inputLayout
     * through bit 16 on the next bind, and no save is started.
     */
    class SaveClickListener : View.OnClickListener {
        lateinit var viewModel: AddCategoryViewModel
        override fun onClick(view: View) {
            val model = viewModel
            val name = model.categoryName.get()
            var isInputValid = true
            if (TextUtils.isEmpty(name)) {
                isInputValid = false
                model.categoryError.set("Please enter valid group name")
            }
            if (isInputValid) {
                // Back presses and outside taps cannot dismiss the dialog. It is handed to
                // SaveCategoryTask, which is submitted to AppExecutors.executor.
                val progress = ProgressDialog(model.activity)
                progress.setMessage("Please wait...")
                progress.setCanceledOnTouchOutside(false)
                progress.setCancelable(false)
                progress.show()
                AppExecutors.executor.submit(model.SaveCategoryTask(progress))
            }
        }
    }

    /**
     * sViewsWithIds maps view ids to slots for views found by id rather than by binding tag.
     * noteEditText goes to slot 6 and recyclerView to slot 7, within the 8 slots mapBindings
     * allocates.
     */
    companion object {
        @Nullable
        val sViewsWithIds: android.util.SparseIntArray? = SparseIntArray()

        init {
            sViewsWithIds!!.put(com.lanvevan.counter.R.id.noteEditText, 6)
            sViewsWithIds.put(com.lanvevan.counter.R.id.recyclerView, 7)
        }
    }
}
