/*
 * Binds a CompanyListView to a company-picker bottom sheet: a dismiss button, a progress bar shown
 * while loading is true, and an action button that closes the sheet and opens the company profile
 * screen. setItem sets one dirty bit and the item's loading observable sets another.
 * executeBindings refreshes the progress bar on any pending bit, but updates the two click
 * listeners only when the item changed or everything was invalidated. The recycler view is mapped
 * by id only and receives no bindings here.
 */
package app.binding2

import android.os.Bundle
import android.util.SparseIntArray
import android.view.View
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.navigation.Navigation
import androidx.navigation.navOptions
import androidx.recyclerview.widget.RecyclerView
import com.lanvevan.counter.R
import com.lanvevan.sharedcode.widgets.CustomImageView
import com.google.android.material.button.MaterialButton
import app.core.SingleTopOptions
import company.list.CompanyListView

// The private constructor receives the bound views mapped once by the public constructor.
class SelectCompanyDialogBinding private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : SelectCompanyDialogBaseBinding(
    bindingComponent, view,
    bindings[1] as CustomImageView,
    bindings[4] as RecyclerView
) {
    /**
     * Both listeners are created once and reused; each bind with a non-null item only swaps their
     * item.
     */
    var dismissListener: DismissClickListener? = null
    var navigateListener: NavigateClickListener? = null
    /**
     * Bits: 0x1 loading changed, 0x2 item replaced, 0x4 full invalidation. It starts at -1 and is
     * set to 0x4 when the init block calls invalidateAll.
     */
    var dirtyFlags: Long = -1
    /**
     * Assigned in the init block from slots 2 and 3 rather than being passed to the base class.
     */
    val progressBar: ProgressBar
    val actionButton: MaterialButton

    /**
     * Five slots: 0 to 3 for tagged views and 4 for the recycler view registered in sViewsWithIds.
     */
    constructor(view: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent, view,
        ViewDataBinding.mapBindings(
            bindingComponent,
            view,
            5,
            null,
            sViewsWithIds
        )
    )

    /**
     * Bit 0x2 is in both masks, so the next pass re-points the listeners and re-reads loading from
     * the new item.
     */
    public override fun setItem(item: CompanyListView?) {
        this.item = item
        synchronized(this) {
            dirtyFlags = dirtyFlags or 2
        }
        notifyPropertyChanged(2)
        super.requestRebind()
    }

    protected override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val item = this.item
        var progressVisibility = 0
        val loadingField: ObservableBoolean?
        val loading: Boolean
        var dismissClickListener: DismissClickListener? = null
        var navigateClickListener: NavigateClickListener? = null
        // Every pending bit falls within 0x7, so any change re-registers slot 0 and resets the
        // progress bar. A loading flip alone sets only 0x1 and leaves the listeners untouched.
        if (dirtyFlags and 0x7L != 0L) {
            if (dirtyFlags and 0x6L != 0L && item != null) {
                dismissClickListener = dismissListener
                if (dismissClickListener == null) {
                    dismissClickListener = DismissClickListener()
                    dismissListener = dismissClickListener
                }
                dismissClickListener.item = item
                navigateClickListener = navigateListener
                if (navigateClickListener == null) {
                    navigateClickListener = NavigateClickListener()
                    navigateListener = navigateClickListener
                }
                navigateClickListener.item = item
            }
            loadingField = item?.loading
            updateRegistration(0, loadingField)
            // A null item or field counts as not loading, which hides the progress bar.
            loading = loadingField?.get() ?: false
            if (dirtyFlags and 0x7L != 0L) {
                dirtyFlags = dirtyFlags or if(loading) 0x10 .toLong() else 0x8 .toLong()
            }
            progressVisibility = if (loading) View.VISIBLE else View.GONE
        }
        if (dirtyFlags and 0x6L != 0L) {
            // When the item is null both listeners are null here, which removes the buttons' click
            // handling.
            dismissButton.setOnClickListener(dismissClickListener)
            actionButton.setOnClickListener(navigateClickListener)
        }
        if (dirtyFlags and 0x7L != 0L) {
            progressBar.visibility = progressVisibility
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    /**
     * Assigning 0x4 replaces any other bits; that bit alone satisfies both masks.
     */
    override fun invalidateAll() {
        synchronized(this) { dirtyFlags = 0x4 }
        requestRebind()
    }

    /**
     * Only slot 0 is registered. fieldId 0 marks it dirty, and the true result makes the library
     * schedule a rebind.
     */
    override fun onFieldChange(localFieldId : Int, obj: Any?, fieldId : Int):Boolean {
        return when (localFieldId) {
            0-> {
                if (!onChangeItemLoading(obj as ObservableBoolean, fieldId))
                    return false

                true
            }
            else -> false
        } }

    private fun onChangeItemLoading(obj: ObservableBoolean, fieldId: Int) :Boolean{
        if (fieldId == 0) {
            synchronized(this) { dirtyFlags = dirtyFlags or 0x1L }
            return true
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (2 == variableId) {
            setItem(variable as CompanyListView?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    class DismissClickListener : View.OnClickListener {
        lateinit var item: CompanyListView
        override fun onClick(view: View) {
            item.bottomSheet.dismiss()
        }

    }

    class NavigateClickListener : View.OnClickListener {
        lateinit var item: CompanyListView
        /**
         * Dismisses the sheet first, then navigates through the activity's nav host to the company
         * profile with an empty bundle and single-top options. When that screen is already
         * current, only the dismissal happens.
         */
        override fun onClick(view: View) {

            item.bottomSheet.dismiss()
            val navBundle = Bundle()
            val navController = Navigation.findNavController(
                item.activity,
                R.id.nav_host_fragment
            )
            // currentDestination is asserted non-null, so the nav host must have a current
            // destination when the button is pressed.
            val currentDest = navController.currentDestination!!.id
            if (currentDest != R.id.companyProfileFragment) navController.navigate(
                R.id.companyProfileFragment,
                navBundle, navOptions(SingleTopOptions)
            )
        }

    }


    companion object {
        /**
         * Lists the recycler view, which has an id but no binding expression, so mapBindings
         * stores it at slot 4.
         */
        val sViewsWithIds: SparseIntArray? = SparseIntArray()

        init {
            sViewsWithIds!!.put(R.id.companyRecyclerView, 4)
        }
    }

    /**
     * Runs after the property initializers; it assigns progressBar and actionButton before any
     * bind, clears the mapping tags, links the root and queues the first full pass.
     */
    init {
        dismissButton.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        progressBar = bindings[2] as ProgressBar
        progressBar.setTag(null)
        actionButton = bindings[3] as MaterialButton
        actionButton.setTag(null)
        setRootTag(view)
        invalidateAll()
    }
}
