/*
 * Binds a single button to an AddCounterItem. Setting the item marks bit 1 and a full invalidation
 * marks bit 2, and executeBindings gives the button a click listener only while an item is bound.
 * A click navigates to the add-counter destination with slide navigation options.
 */
package app.binding2

import android.view.View
import androidx.annotation.NonNull
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.navigation.Navigation
import androidx.navigation.navOptions
import app.core.SlideNavOptions
import app.counter.model.ToAddCounterDirections
import app.state.AddCounterItem
import com.lanvevan.sharedcode.widgets.material.CustomMaterialButton

class NavigationButtonBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : AddNewCounterItemBinding(
    component,
    view
) {
    /**
     * Bits are 1 for a newly set state and 2 for a full invalidation; any nonzero value means a
     * bind is pending.
     */
    var mDirtyFlags: Long = -1
    
    var navigateListener: NavigateClickListener? = null
    
    @NonNull
    val navigateButton: CustomMaterialButton = bindings[1] as com.lanvevan.sharedcode.widgets.material.CustomMaterialButton

    constructor(view: View, component: DataBindingComponent?) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 2, null, null)
    )

    /**
     * The root and button tags are cleared after mapBindings has used them, and invalidateAll
     * queues the first bind.
     */
    init {
        (bindings[0] as androidx.coordinatorlayout.widget.CoordinatorLayout).tag = null
        this.navigateButton.tag = null
        setRootTag(view)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { mDirtyFlags != 0L }

    override fun invalidateAll() {
        synchronized(this) { mDirtyFlags = 2 }
        requestRebind()
    }

    /**
     * No observable fields are registered, so field changes never trigger a rebind.
     */
    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean = false

    /**
     * Only variable 2 is accepted; any other id returns false.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (2 != variableId) {
            return false
        }
        setState(value as AddCounterItem?)
        return true
    }

    private fun setState(state: AddCounterItem?) {
        this.mState = state
        synchronized(this) { mDirtyFlags = mDirtyFlags or 1 }
        notifyPropertyChanged(2)
        super.requestRebind()
    }

    override fun executeBindings() {
        val dirtyFlags: Long
        val item: AddCounterItem?
        val navigateClickListener: NavigateClickListener?
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            mDirtyFlags = 0
        }
        item = this.mState
        // 3 covers both bits. With no bound item the listener is null, so the button's click
        // handler is cleared.
        if ((dirtyFlags and 3) == 0L || item == null) {
            navigateClickListener = null
        } else {
            val listener = 
                this.navigateListener ?: NavigateClickListener().also { navigateListener = it }
            listener.viewModel = item
            navigateClickListener = listener
        }
        if ((dirtyFlags and 3) != 0L) {
            this.navigateButton.setOnClickListener(navigateClickListener)
        }
    }

    /**
     * Looks up the nav controller from the clicked view, so the button must sit inside a
     * navigation host.
     */
    class NavigateClickListener : View.OnClickListener {
        lateinit var viewModel: AddCounterItem
        override fun onClick(view: View) {
            Navigation.findNavController(view).navigate(
                ToAddCounterDirections(),
                navOptions(SlideNavOptions)
            )
        }
    }
}
