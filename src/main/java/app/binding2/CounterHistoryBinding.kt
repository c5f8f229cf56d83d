/*
 * Binds the counter history screen to two view models: a HistoryViewModel that supplies the
 * counter name, list UI state, loading item and menu, and a HistoryFragmentViewModel that drives
 * the share and export buttons. Setters and observable changes only set bits in mDirtyFlags.
 * executeBindings clears those bits, reads and re-registers the observed fields whose bits are
 * set, writes the views, and then runs the included empty/error layout binding. That included
 * binding takes part in every lifecycle step: pending checks, invalidation, lifecycle owner and
 * execution. Share and export both submit a PDF export task built from the current entries and
 * counter to AppExecutors.executor.
 */
package app.binding2

import android.app.ProgressDialog
import android.util.SparseIntArray
import android.view.View
import android.widget.Toast
import androidx.annotation.NonNull
import androidx.annotation.Nullable
import androidx.appcompat.widget.PopupMenu
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import adapters.CounterBindingAdapters
import app.core.AppExecutors
import app.counter.menu.MenuItemListener
import app.counter.menu.PopupDismissAction
import app.history.EmptyPopupMenuListener
import app.history.HistoryMenuListener
import app.history.HistoryUiState
import app.history.HistoryViewModel
import app.history.HistoryFragmentViewModel
import app.history.PdfExportTask
import app.state.ItemViewModel
import app.util.ActivityHelper
import com.lanvevan.counter.room.entity.Counter
import com.lanvevan.sharedcode.widgets.CustomTextView
import com.google.android.material.button.MaterialButton

class CounterHistoryBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : FragmentHistoryBinding(
    component,
    view,
    bindings[2] as com.lanvevan.sharedcode.widgets.CustomImageView,
    bindings[4] as androidx.recyclerview.widget.RecyclerView,
    bindings[8] as com.google.android.material.appbar.MaterialToolbar
) {
    /**
     * Bits are 1 uiState, 2 counter, 4 screen state, 8 item state and 16 full invalidation; the
     * init block sets 16 before the first bind.
     */
    var mDirtyFlags: Long = -1
    
    @NonNull
    val counterNameText: CustomTextView = bindings[1] as com.lanvevan.sharedcode.widgets.CustomTextView
    
    /**
     * Binding of the included empty_error_layout, placed in slot 7 by sIncludes; it keeps its own
     * dirty flags.
     */
    val emptyErrorBinding: EmptyErrorLayoutBaseBinding = bindings[7] as EmptyErrorLayoutBaseBinding
    
    @NonNull
    val exportButton: MaterialButton = bindings[5] as com.google.android.material.button.MaterialButton
    @NonNull
    val shareButton: MaterialButton = bindings[6] as com.google.android.material.button.MaterialButton
    
    /**
     * Listener instances are created lazily and reused, and each bind only swaps their viewModel.
     */
    var shareListener: ShareClickListener? = null
    var menuListener: HistoryMenuClickListener? = null
    var exportListener: ExportClickListener? = null

    constructor(view: View, component: DataBindingComponent?) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 10, sIncludes, sViewsWithIds)
    )

    /**
     * Binding tags are cleared after mapBindings, and setContainedBinding attaches the included
     * binding to this one before the first full bind is queued.
     */
    init {
        (bindings[3] as androidx.constraintlayout.widget.ConstraintLayout).tag = null
        (bindings[0] as androidx.coordinatorlayout.widget.CoordinatorLayout).tag = null
        this.counterNameText.tag = null
        setContainedBinding(this.emptyErrorBinding)
        this.exportButton.tag = null
        this.shareButton.tag = null
        this.image.tag = null
        this.list.tag = null
        setRootTag(view)
        invalidateAll()
    }

    /**
     * A bind is pending if either this binding or the included one has unprocessed changes.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) return true
        }
        if (this.emptyErrorBinding.hasPendingBindings()) return true
        return false
    }

    override fun invalidateAll() {
        synchronized(this) { mDirtyFlags = 16 }
        // Cascades to the included layout so that a full rebind refreshes it as well.
        this.emptyErrorBinding.invalidateAll()
        requestRebind()
    }

    /**
     * Slot 0 is the uiState field and slot 1 the counter field, matching the updateRegistration
     * calls; other slots return false.
     */
    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> onChangeViewModelUiState(observable as ObservableField<HistoryUiState>?, fieldId)
            1 -> onChangeViewModelCounter(observable as ObservableField<Counter>?, fieldId)
            else -> false
        }
    }

    private fun onChangeViewModelUiState(observable: ObservableField<HistoryUiState>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 1 }
            return true
        }
        return false
    }

    private fun onChangeViewModelCounter(observable: ObservableField<Counter>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 2 }
            return true
        }
        return false
    }

    /**
     * Forwarded so the included layout observes the same lifecycle.
     */
    override fun setLifecycleOwner(@Nullable owner: LifecycleOwner?) {
        super.setLifecycleOwner(owner)
        this.emptyErrorBinding.setLifecycleOwner(owner)
    }

    /**
     * Variable 1 is the screen-level HistoryViewModel and 2 the HistoryFragmentViewModel; any
     * other id returns false.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        when (variableId) {
            1 -> setScreenState(value as HistoryViewModel?)
            2 -> setItemState(value as HistoryFragmentViewModel?)
            else -> return false
        }
        return true
    }

    /**
     * Bit 4 falls within masks 20, 21, 22 and 23, so a new screen state re-reads uiState, the
     * counter, the loading item and the menu listener.
     */
    override fun setScreenState(screenState: HistoryViewModel?) {
        this.mScreenState = screenState
        synchronized(this) { mDirtyFlags = mDirtyFlags or 4 }
        notifyPropertyChanged(1)
        super.requestRebind()
    }

    override fun setItemState(itemState: HistoryFragmentViewModel?) {
        this.mItemState = itemState
        // Bit 8 only meets mask 24, so it touches just the share and export listeners.
        synchronized(this) { mDirtyFlags = mDirtyFlags or 8 }
        notifyPropertyChanged(2)
        super.requestRebind()
    }

    override fun executeBindings() {
        val dirtyFlags: Long
        val screenState: HistoryViewModel?
        val itemState: HistoryFragmentViewModel?
        val uiStateObservableField: ObservableField<HistoryUiState>?
        var uiState: HistoryUiState? = null
        val counterObservableField: ObservableField<Counter>?
        var counter: Counter? = null
        var loading: ItemViewModel? = null
        var historyMenuClickListener: HistoryMenuClickListener? = null
        var shareClickListener: ShareClickListener? = null
        var exportClickListener: ExportClickListener? = null
        var counterName: String? = null
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            mDirtyFlags = 0
        }
        screenState = this.screenState
        itemState = this.itemState
        // 23 = 16 + 4 + 2 + 1 covers everything tied to the screen state; item-state work (bit 8)
        // is handled separately below.
        if ((dirtyFlags and 23) != 0L) {
            // 20 means a full rebind or a new screen state. The loading item and menu listener
            // come from the view model object itself rather than an observable, so a change to
            // only uiState or counter does not re-read them.
            if ((dirtyFlags and 20) != 0L && screenState != null) {
                loading = screenState.loading
                historyMenuClickListener =
                    this.menuListener ?: HistoryMenuClickListener().also { this.menuListener = it }
                historyMenuClickListener.viewModel = screenState
            }
            if ((dirtyFlags and 21) != 0L) {
                uiStateObservableField = screenState?.uiState
                updateRegistration(0, uiStateObservableField)
                // For example, uiState.set(x) raises bit 1. Since 1 and 21 is nonzero, only the
                // list's UI state is refreshed, and the 22 and 20 branches are skipped.
                uiState = uiStateObservableField?.get()
            }
            if ((dirtyFlags and 22) != 0L) {
                counterObservableField = screenState?.counter
                updateRegistration(1, counterObservableField)
                counter = counterObservableField?.get()
                // A missing field or counter leaves counterName null.
                counterName = counter?.counterName
            }
        }
        // Without an item state both listeners stay null, so the buttons lose their click handlers
        // below.
        if ((dirtyFlags and 24) != 0L && itemState != null) {
            shareClickListener =
                this.shareListener ?: ShareClickListener().also { this.shareListener = it }
            shareClickListener.viewModel = itemState
            exportClickListener =
                this.exportListener ?: ExportClickListener().also { this.exportListener = it }
            exportClickListener.viewModel = itemState
        }
        if ((dirtyFlags and 22) != 0L) {
            TextViewBindingAdapter.setText(this.counterNameText, counterName)
        }
        if ((dirtyFlags and 20) != 0L) {
            // The loading item becomes the included layout's detail item, which that binding
            // applies when it runs at the end of this method.
            this.emptyErrorBinding.setDetailItem(loading)
            this.image.setOnClickListener(historyMenuClickListener)
        }
        if ((dirtyFlags and 24) != 0L) {
            this.exportButton.setOnClickListener(exportClickListener)
            this.shareButton.setOnClickListener(shareClickListener)
        }
        if ((dirtyFlags and 21) != 0L) {
            // The list view receives the UI state through the app's adapter.
            CounterBindingAdapters.setUiState(this.list, uiState)
        }
        // Runs the included binding on every pass, even when no bit of this binding was set.
        ViewDataBinding.executeBindingsOn(this.emptyErrorBinding)
    }

    /**
     * Does nothing until the counter is known. Menu item clicks go to a HistoryMenuListener for
     * that counter through MenuItemListener, and dismissal goes to an empty listener.
     */
    class HistoryMenuClickListener : View.OnClickListener {
        lateinit var viewModel: HistoryViewModel
        override fun onClick(view: View) {
            val counter = viewModel.counter.get() ?: return
            val listener = HistoryMenuListener(view, counter, viewModel)
            val onDismissListener = EmptyPopupMenuListener
            val popupMenu = PopupMenu(view.context, view)
            popupMenu.menuInflater.inflate(com.lanvevan.counter.R.menu.counter_history_menu, popupMenu.menu)
            popupMenu.setOnMenuItemClickListener(MenuItemListener(listener))
            popupMenu.setOnDismissListener(PopupDismissAction(onDismissListener))
            popupMenu.show()
        }
    }

    /**
     * Needs at least one entry; otherwise only a short toast appears. When entries exist the
     * counter must be set, since !! throws on null. The non-cancelable progress dialog is passed
     * to the task together with the true flag.
     */
    class ShareClickListener : View.OnClickListener {
        lateinit var viewModel: HistoryFragmentViewModel
        override fun onClick(view: View) {
            val historyViewModel = viewModel.historyViewModel
            val entries = historyViewModel.entries.get()
            val isEmpty = entries == null || entries.isEmpty()
            val activity = historyViewModel.activity
            if (!isEmpty) {
                val counter = historyViewModel.counter.get()!!
                val progress = ProgressDialog(activity)
                progress.setMessage("Please wait...")
                progress.setCancelable(false)
                progress.show()
                AppExecutors.executor.submit(
                    PdfExportTask(
                        activity,
                        entries,
                        counter,
                        true,
                        progress
                    )
                )
            } else {
                ActivityHelper.showMessage(activity, Toast.LENGTH_SHORT, "No entry found")
            }
        }
    }

    /**
     * Same as ShareClickListener, except that false is passed to PdfExportTask instead of true.
     */
    class ExportClickListener : View.OnClickListener {
        /**
         * Assigned by executeBindings before the listener is attached to exportButton.
         */
        lateinit var viewModel: HistoryFragmentViewModel
        override fun onClick(view: View) {
            val historyViewModel = viewModel.historyViewModel
            val entries = historyViewModel.entries.get()
            val isEmpty = entries == null || entries.isEmpty()
            val activity = historyViewModel.activity
            if (!isEmpty) {
                // Same precondition as sharing: when entries exist the counter must be set, or the
                // !! throws NullPointerException.
                val counter = historyViewModel.counter.get()!!
                val progress = ProgressDialog(activity)
                progress.setMessage("Please wait...")
                progress.setCancelable(false)
                progress.show()
                AppExecutors.executor.submit(
                    PdfExportTask(
                        activity,
                        entries,
                        counter,
                        false,
                        progress
                    )
                )
            } else {
                ActivityHelper.showMessage(activity, Toast.LENGTH_SHORT, "No entry found")
            }
        }
    }

    /**
     * sIncludes records that the layout in slot 3 includes empty_error_layout, whose binding goes
     * to slot 7. sViewsWithIds gives toolbar slot 8 and bottomLayout slot 9, completing the 10
     * slots mapBindings allocates.
     */
    companion object {
        @Nullable
        private val sIncludes: androidx.databinding.ViewDataBinding.IncludedLayouts? = androidx.databinding.ViewDataBinding.IncludedLayouts(
            10
        )
        @Nullable
        val sViewsWithIds: android.util.SparseIntArray? = SparseIntArray()

        init {
            sIncludes!!.setIncludes(
                3,
                arrayOf("empty_error_layout"),
                intArrayOf(7),
                intArrayOf(com.lanvevan.counter.R.layout.empty_error_layout)
            )
            sViewsWithIds!!.put(com.lanvevan.counter.R.id.toolbar, 8)
            sViewsWithIds.put(com.lanvevan.counter.R.id.bottomLayout, 9)
        }
    }
}
