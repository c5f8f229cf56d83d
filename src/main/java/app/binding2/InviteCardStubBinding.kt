/*
 * Binds the same six-slot card structure as InviteCardBinding to an InviteStubViewModel, keeping
 * its dirty-bit layout: 0x1 heading, 0x2 button text, 0x4 description, 0x8 a new view model and
 * 0x10 full invalidation. The stub model exposes no observable text, so executeBindings registers
 * null in each slot and writes null into primaryText, secondaryText and the invite button. A
 * non-null view model still gets share and invite listeners attached to the two buttons. These
 * listeners are reused across binds, with only their value replaced.
 */
package app.binding2

import android.text.TextUtils
import android.util.SparseIntArray
import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.lanvevan.counter.R
import com.lanvevan.sharedcode.widgets.CustomImageView
import com.lanvevan.sharedcode.widgets.CustomTextView
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import app.ui.demat.InviteStubViewModel

/**
 * Slots: 0 the root MaterialCardView, 1 the share button, 2 and 3 the base class's text views, 4
 * the invite button, 5 an image located by id.
 */
class InviteCardStubBinding private constructor(
    _root: View,
    _bindingComponent: DataBindingComponent?,
    bindings: Array<Any?>
) :
    TitledTextBinding(
        _root,
        bindings[3] as CustomTextView?,
        bindings[2] as CustomTextView?,
        _bindingComponent
    ) {
    /**
     * Created on the first bind that has a non-null view model and reused afterwards.
     */
    @JvmField
    var shareListener: InviteCardStubBinding.ShareStubClickListener? = null

    @JvmField
    var inviteListener: InviteCardStubBinding.InviteStubClickListener? = null

    /**
     * All bits stay set until init's invalidateAll replaces them with 0x10.
     */
    @JvmField
    var mDirtyFlags = -1L

    @JvmField
    val shareButton: MaterialButton

    @JvmField
    val inviteButton: MaterialButton

    constructor(_root: View, _bindingComponent: DataBindingComponent?) : this(
        _root,
        _bindingComponent,
        ViewDataBinding.mapBindings(
            _bindingComponent,
            _root,
            6,
            null,
            sViewsWithIds
        )
    )

    /**
     * True from construction until the first executeBindings, and again after any later change.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) { if (mDirtyFlags != 0L) return true }
        return false
    }

    init {
        val angelOneLogo = bindings[5] as CustomImageView?
        primaryText.tag = null
        (bindings[0] as MaterialCardView?)!!.tag = null
        shareButton = bindings[1] as MaterialButton
        shareButton.tag = null
        inviteButton = bindings[4] as MaterialButton
        inviteButton.tag = null
        secondaryText.tag = null
        // setRootTag ties the binding to the root view; invalidateAll schedules the first full
        // bind.
        setRootTag(_root)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) { mDirtyFlags = 0x10L }
        requestRebind()
    }

    public override fun onFieldChange(
        localFieldId: Int,
        `object`: Any?,
        fieldId: Int
    ): Boolean {
        // Same slot numbering as the updateRegistration calls in executeBindings: 0 heading, 1
        // button text, 2 description; any other slot returns false.
        when (localFieldId) {
            0 -> return onChangeViewModelHeading(`object` as ObservableField<String>?, fieldId)
            1 -> return onChangeViewModelButtonText(
                `object` as ObservableField<String>?,
                fieldId
            )
            2 -> return onChangeViewModelDescription(
                `object` as ObservableField<String>?,
                fieldId
            )
        }
        return false
    }

    private fun onChangeViewModelHeading(
        viewModelHeading: ObservableField<String>?,
        fieldId: Int
    ): Boolean {
        // Only field id 0 marks the bit; other ids leave mDirtyFlags unchanged and return false.
        if (fieldId == 0) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1L }
            return true
        }
        return false
    }

    private fun onChangeViewModelButtonText(
        viewModelButtonText: ObservableField<String>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x2L }
            return true
        }
        return false
    }

    private fun onChangeViewModelDescription(
        viewModelDescription: ObservableField<String>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x4L }
            return true
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // Variable id 2 is the stub view model; bit 0x8 matches every mask, so the next pass
        // clears all texts and rebinds both listeners.
        if (2 == variableId) {
            viewModel = variable as InviteStubViewModel?
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x8L }
            notifyPropertyChanged(2)
            super.requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    public override fun executeBindings() {
        var dirtyFlags = 0L
        // The bits are copied and zeroed together under the lock, so a change made during the pass
        // triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel: InviteStubViewModel? = this.viewModel
        var viewModelInviteListener: InviteCardStubBinding.InviteStubClickListener? = null
        var viewModelShareListener: InviteCardStubBinding.ShareStubClickListener? = null
        // The stub view model exposes no observable fields, so nothing is registered and all texts are cleared.
        if (dirtyFlags and 0x1fL != 0L) {
            if (dirtyFlags and 0x19L != 0L) {
                // Registering null detaches whatever observable slot 0 held before, so no field
                // change can mark this binding dirty through it.
                updateRegistration(0, null as Observable?)
            }
            if (dirtyFlags and 0x1aL != 0L) {
                updateRegistration(1, null as Observable?)
            }
            // Both listeners hang off the 0x18 mask; with a null view model they stay null and the
            // buttons' click handlers are removed.
            if (dirtyFlags and 0x18L != 0L) {
                if (viewModel != null) {
                    var shareClickListener = shareListener
                    if (shareClickListener == null) {
                        shareClickListener = ShareStubClickListener()
                        shareListener = shareClickListener
                    }
                    shareClickListener.value = viewModel
                    viewModelShareListener = shareClickListener
                    var inviteClickListener = inviteListener
                    if (inviteClickListener == null) {
                        inviteClickListener = InviteStubClickListener()
                        inviteListener = inviteClickListener
                    }
                    inviteClickListener.value = viewModel
                    viewModelInviteListener = inviteClickListener
                }
            }
            if (dirtyFlags and 0x1cL != 0L) {
                updateRegistration(2, null as Observable?)
            }
        }
        // Example: invalidateAll gives 0x10, which matches 0x1c, 0x18, 0x1a and 0x19, so all three
        // texts are set to null and both listeners are rebound.
        if (dirtyFlags and 0x1cL != 0L) {
            TextViewBindingAdapter.setText(primaryText, null)
        }
        if (dirtyFlags and 0x18L != 0L) {
            shareButton.setOnClickListener(viewModelShareListener)
            inviteButton.setOnClickListener(viewModelInviteListener)
        }
        if (dirtyFlags and 0x1aL != 0L) {
            TextViewBindingAdapter.setText(inviteButton, null)
        }
        if (dirtyFlags and 0x19L != 0L) {
            TextViewBindingAdapter.setText(secondaryText, null)
        }
    }

    /**
     * value is always set from a non-null view model before the listener is attached, because
     * executeBindings creates the listener only in that case.
     */
    class ShareStubClickListener : View.OnClickListener {
        @JvmField
        var value: InviteStubViewModel? = null

        override fun onClick(view: View) {
            value!!
            // The stub has no link or context, so sharing always fails here.
            TextUtils.isEmpty(null)
            throw NullPointerException()
        }
    }

    class InviteStubClickListener : View.OnClickListener {
        @JvmField
        var value: InviteStubViewModel? = null

        override fun onClick(view: View) {
            value!!
            // The stub has no context, so opening the link always fails here.
            throw NullPointerException()
        }
    }

    companion object {
        /**
         * The logo image is found by id into slot 5.
         */
        @JvmField
        val sViewsWithIds: SparseIntArray? = SparseIntArray()

        init {
            sViewsWithIds!!.put(R.id.angelOneLogo, 5)
        }
    }
}
