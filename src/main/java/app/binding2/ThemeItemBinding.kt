/*
 * Binds an ItemViewState to a theme row. The state's observable text is shown in themeTextView,
 * and a tap on the card opens a theme dialog. The bits are 0x1 text changed, 0x2 view state
 * replaced and 0x4 full invalidate. setVariable and onChangeViewState OR them in, and
 * executeBindings reads and clears them under the lock. The companion's viewIdMap lets mapBindings
 * also find the themeText view by its id.
 */
package app.binding2

import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.dialog.ThemeDialogState
import app.theme.ItemViewState
import com.lanvevan.counter.R
import com.lanvevan.sharedcode.widgets.CustomTextView
import com.google.android.material.card.MaterialCardView
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class ThemeItemBinding private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) :
    ThemeItemBaseBinding(bindingComponent, root) {
    // views
    val cardView: MaterialCardView
    val themeTextView: CustomTextView

    // listeners
    var themeClickListener: ThemeClickListener? = null

    // dirty flags
    var dirtyFlags = -0x1L

    /**
     * Maps three views. viewIdMap adds R.id.themeText at index 2, so that view is found by its id.
     */
    constructor(view: View, component: DataBindingComponent?) : this(
        component, view,
        ViewDataBinding.mapBindings(component, view, 3, null, viewIdMap)
    )

    /**
     * Clears the tags on the card and text views, then forces a full bind; until then dirtyFlags
     * is -1, so a rebind is already pending.
     */
    init {
        val themeText = bindings[2] as CustomTextView
        cardView = bindings[0] as MaterialCardView
        cardView.tag = null
        themeTextView = bindings[1] as CustomTextView
        themeTextView.tag = null
        setRootTag(root)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // 0x4 is in both masks, 0x6 and 0x7, so the next pass resets both the listener and the
            // text.
            dirtyFlags = 0x4
        }
        requestRebind()
    }

    /**
     * Only id 2 is accepted; other ids return false and leave the state unchanged.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (2 == variableId) {
            viewState = variable as ItemViewState?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2
            }
            notifyPropertyChanged(2)
            super.requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    public override fun onFieldChange(localFieldId: Int, _object: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> onChangeViewState(_object as ObservableField<*>?, fieldId)
            else -> false
        }
    }

    /**
     * Only fieldId 0 marks the text bit; other field ids return false.
     */
    private fun onChangeViewState(viewStateText: ObservableField<*>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x1
                }
                return true
            }
        }
        return false
    }

    /**
     * Example: a text change sets 0x1. That hits 0x7, so the text is re-read and set, but it
     * misses 0x6, so the click listener is kept. The text field is re-registered whenever any bit
     * is set. A null state gives null text and clears the click handler.
     */
    public override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0x0
        }
        val viewState = this.viewState
        var listener: ThemeClickListener? = null
        val themeText: String?
        if (dirtyFlags and 0x7 != 0L) {
            val text = viewState?.text
            updateRegistration(0, text)
            themeText = text?.get()
            if (dirtyFlags and 0x6 != 0L && viewState != null) {
                listener = themeClickListener
                if (listener == null) {
                    listener = ThemeClickListener()
                    themeClickListener = listener
                }
                listener.viewModel = viewState
            }
        } else {
            themeText = null
        }
        if (dirtyFlags and 0x6 != 0L) {
            cardView.setOnClickListener(listener)
        }
        if (dirtyFlags and 0x7 != 0L) {
            TextViewBindingAdapter.setText(themeTextView, themeText)
        }
    }

    class ThemeClickListener : View.OnClickListener {

        lateinit var viewModel: ItemViewState

        /**
         * Inflates the dialog layout with no parent and builds the dialog around its root. The
         * binding receives a ThemeDialogState holding the activity and that dialog before the
         * dialog is shown.
         */
        override fun onClick(view: View) {

            val context = viewModel.activity
            val binding: AppThemeDialogBinding =
                DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.app_theme_dialog, null, false)
            val dialog: AlertDialog = MaterialAlertDialogBuilder(context).setView(binding.root).create()
            binding.setState(ThemeDialogState(context, dialog))
            dialog.show()
        }
    }

    companion object {
        /**
         * Filled once, when the companion is first used by the secondary constructor, so the map
         * is ready before mapBindings reads it.
         */
        val viewIdMap = SparseIntArray()

        init {
            viewIdMap.put(R.id.themeText, 2)
        }
    }
}
