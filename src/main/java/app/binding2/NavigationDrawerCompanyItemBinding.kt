/*
 * Binds one drawer row to a CompanyHeader, showing its companyName and opening the company edit
 * screen on tap. setViewModel and companyName changes set dirty bits and request a rebind.
 * executeBindings reads the header under those bits, re-registers companyName in slot 0, and
 * updates the text and the row's click handler.
 */
package app.binding2

import android.os.Handler
import android.os.Looper
import android.util.SparseIntArray
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.navigation.Navigation
import androidx.navigation.navOptions
import app.core.SlideTopOptions
import app.counter.model.ToCompanyEditDirections
import app.drawer.CompanyHeader
import com.lanvevan.counter.R
import com.lanvevan.sharedcode.widgets.CustomTextView
import com.google.android.material.appbar.AppBarLayout

class NavigationDrawerCompanyItemBinding : NavigationDrawerCompanyItemBaseBinding {

    // region fields
    var dirtyFlags = -1L

    /**
     * Created on the first bind with a non-null header and reused afterwards; later binds only
     * re-point it.
     */
    var clickListener: NavigateClickListener? = null

    // endregion

    @JvmOverloads constructor(view: View, bindingComponent: DataBindingComponent?)
            : this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent,
        view, 3, null,
        sViewsWithIds)
    )

    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>)
            : super(bindingComponent, root, (bindings[1] as CustomTextView),
                    (bindings[0] as ConstraintLayout)) {

        // Layout tags are cleared once the views are found. bindings[2] (arrowRight) is mapped
        // but not kept.
        textView.tag = null
        container.tag = null
        setRootTag(root)
        invalidateAll()
    }

    /**
     * Only id 2, the header, is accepted. Other ids return false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {

            2 -> {
                setViewModel(variable as CompanyHeader?)
            }
            else -> variableSet = false
        }
        return variableSet
    }

    /**
     * Marks 0x2, so the next pass rebuilds the click listener and re-reads companyName from the
     * new header.
     */
    private fun setViewModel(viewModel: CompanyHeader?) {
        this.viewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2L
        }
        notifyPropertyChanged(2)
        super.requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        // Bits: 0x1 companyName changed, 0x2 header set, 0x4 full invalidate. 0x7 matches any of
        // them, and 0x6 matches a new header or a full invalidate. Example: a name change alone
        // (0x1) rewrites the text but leaves the current click listener in place.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        var companyNameText: String? = null
        val viewModel = this.viewModel
        var navigateClick: NavigateClickListener? = null
        if ((dirtyFlags and 0x7L) != 0L) {
            if ((dirtyFlags and 0x6L) != 0L) {
                if (viewModel != null) {
                    var listener = this.clickListener
                    if (listener == null) {
                        listener = NavigateClickListener()
                        this.clickListener = listener
                    }
                    navigateClick = listener.setValue(viewModel)
                }
            }
            // companyName is re-read and re-registered on every pass, not only on 0x1. A null
            // header unregisters slot 0 and sets null text.
            var companyNameField: ObservableField<String>? = null
            if (viewModel != null) {
                companyNameField = viewModel.companyName
            }
            updateRegistration(0, companyNameField)
            if (companyNameField != null) {
                companyNameText = companyNameField.get()
            }
        }
        if ((dirtyFlags and 0x7L) != 0L) {
            TextViewBindingAdapter.setText(textView, companyNameText)
        }
        if ((dirtyFlags and 0x6L) != 0L) {
            container.setOnClickListener(navigateClick)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    /**
     * Overwrites the flags with 0x4, which both masks contain, so the text and the listener are
     * both refreshed.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L
        }
        requestRebind()
    }

    /**
     * Slot 0 is companyName, as registered in executeBindings. Any other slot returns false.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModelCompanyName(`object` as ObservableField<*>?, fieldId)
            }
        }
        return false
    }

    /**
     * A whole-field change marks 0x1 and returns true so a rebind follows. Other field ids are
     * ignored.
     */
    private fun onChangeViewModelCompanyName(
            viewModelCompanyName: ObservableField<*>?, fieldId: Int): Boolean {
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

    class NavigateClickListener : View.OnClickListener {

        private lateinit var value: CompanyHeader


        fun setValue(value: CompanyHeader): NavigateClickListener {
            this.value = value
            return this
        }

        /**
         * Navigates at once through the activity's nav_host_fragment to the edit screen with
         * argument 0 and SlideTopOptions. Then, after 200 ms on the main thread, it collapses the
         * app bar if the activity has a view with id appbar.
         */
        override fun onClick(view: View) {
            // Capturing the header makes the delayed task use the header from this tap, even if a
            // rebind re-points the listener before the task runs.
            val header = value
            Handler(Looper.getMainLooper()).postDelayed({
                header.activity.findViewById<AppBarLayout>(R.id.appbar)?.setExpanded(false)
            }, 200)
            val action = ToCompanyEditDirections(0)
            Navigation.findNavController(header.activity, R.id.nav_host_fragment)
                    .navigate(action, navOptions(SlideTopOptions))
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        /**
         * arrowRight lands at index 2 of the 3-slot array, and the constructor does not keep it.
         */
        init {
            sViewsWithIds.put(R.id.arrowRight, 2)
        }
    }
}
