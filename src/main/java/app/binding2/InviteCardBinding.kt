/*
 * Binds an invite card to a DematViewModel: the heading, description and button text come from
 * ObservableFields, and two buttons get click listeners for sharing and for opening an invite
 * link. Changes OR bits into mDirtyFlags under a lock, and executeBindings later applies only the
 * views whose masks match: 0x1 heading, 0x2 button text, 0x4 description, 0x8 a new view model,
 * 0x10 full invalidation. The description goes to primaryText, the heading to secondaryText and
 * the button text to inviteButton. Sharing builds a message from the description and a link;
 * inviting opens the link in a browser when online or shows a no-internet dialog otherwise.
 */
package app.binding2

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.text.TextUtils
import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.lanvevan.counter.R
import com.lanvevan.sharedcode.widgets.CustomImageView
import com.lanvevan.sharedcode.widgets.CustomTextView
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.core.ShareTextRunnable
import app.ui.demat.DematViewModel
import app.backup.DismissDialogListener
import app.util.ActivityHelper

/**
 * The public constructor maps six slots: 0 the root MaterialCardView, 1 the share button, 2 and 3
 * the two text views passed to the base class, 4 the invite button and 5 an image found by id.
 */
class InviteCardBinding private constructor(
    _root: View,
    _bindingComponent: DataBindingComponent?,
    bindings: Array<Any?>
) :
    TwoTextBinding(
        _root,
        bindings[3] as CustomTextView?,
        bindings[2] as CustomTextView?,
        _bindingComponent
    ) {
    /**
     * Both listener fields are created on the first bind that has a non-null view model and are
     * reused afterwards; rebinding only replaces their value.
     */
    @JvmField
    var shareListener: InviteCardBinding.ShareClickListener? = null

    @JvmField
    var inviteListener: InviteCardBinding.InviteClickListener? = null

    /**
     * All bits are set at first, so bindings count as pending until the first executeBindings;
     * init's invalidateAll narrows this to 0x10.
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

    init {
        val angelOneLogo = bindings[5] as CustomImageView?
        primaryText.tag = null
        (bindings[0] as MaterialCardView?)!!.tag = null
        // The buttons are kept in fields because executeBindings sets their listeners and the
        // invite button's text.
        shareButton = bindings[1] as MaterialButton
        shareButton.tag = null
        inviteButton = bindings[4] as MaterialButton
        inviteButton.tag = null
        secondaryText.tag = null
        // After mapping and clearing the tags, the binding is attached to the root, and
        // invalidateAll schedules the first full bind.
        setRootTag(_root)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) { if (mDirtyFlags != 0L) return true }
        return false
    }

    override fun invalidateAll() {
        // 0x10 alone matches every mask in executeBindings, so the next pass refreshes all views.
        synchronized(this) { mDirtyFlags = 0x10L }
        requestRebind()
    }

    public override fun onFieldChange(
        localFieldId: Int,
        `object`: Any?,
        fieldId: Int
    ): Boolean {
        // Slots match the updateRegistration calls in executeBindings: 0 heading, 1 button text, 2
        // description; unknown slots return false and trigger no rebind.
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

    private fun onChangeViewModelButtonText(
        viewModelButtonText: ObservableField<String>?,
        fieldId: Int
    ): Boolean {
        // Only field id 0, the id an ObservableField uses when its value is set, sets bit 0x2;
        // other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x2L }
            return true
        }
        return false
    }

    private fun onChangeViewModelHeading(
        viewModelHeading: ObservableField<String>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1L }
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
        // Variable id 2 is the view model; bit 0x8 is in every mask, so a new view model refreshes
        // every text and both listeners.
        if (2 == variableId) {
            viewModel = variable as DematViewModel?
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
        // Taking and clearing the bits in one locked step means a change made during this pass is
        // kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var viewModelHeadingGet: String? = null
        val viewModel: DematViewModel? = this.viewModel
        var buttonTextGet: String? = null
        var viewModelDescriptionGet: String? = null
        var viewModelShareListener: InviteCardBinding.ShareClickListener? = null
        var viewModelInviteListener: InviteCardBinding.InviteClickListener? = null
        var viewModelButtonText: ObservableField<String>?
        var viewModelHeading: ObservableField<String>? = null
        var viewModelDescription: ObservableField<String>? = null
        if (dirtyFlags and 0x1fL != 0L) {
            // 0x19 covers the heading bit plus the new-view-model and full-invalidation bits;
            // re-registering slot 0 moves the listener to the current view model's heading, or
            // drops it when the view model is null.
            if (dirtyFlags and 0x19L != 0L) {
                viewModelHeading = viewModel?.heading
                updateRegistration(0, viewModelHeading)
                viewModelHeadingGet = viewModelHeading?.get()
            }
            if (dirtyFlags and 0x1aL != 0L) {
                viewModelButtonText = viewModel?.buttonText
                updateRegistration(1, viewModelButtonText)
                buttonTextGet = viewModelButtonText?.get()
            }
            // Both listeners share the 0x18 mask, so they are always updated together; with a null
            // view model both stay null and the buttons lose their click handlers below.
            if (dirtyFlags and 0x18L != 0L && viewModel != null) {
                var shareClickListener = shareListener
                if (shareClickListener == null) {
                    shareClickListener = InviteCardBinding.ShareClickListener()
                    shareListener = shareClickListener
                }
                shareClickListener.value = viewModel
                viewModelShareListener = shareClickListener

                var inviteClickListener = inviteListener
                if (inviteClickListener == null) {
                    inviteClickListener = InviteCardBinding.InviteClickListener()
                    inviteListener = inviteClickListener
                }
                inviteClickListener.value = viewModel
                viewModelInviteListener = inviteClickListener
            }
            if (dirtyFlags and 0x1cL != 0L) {
                viewModelDescription = viewModel?.description
                updateRegistration(2, viewModelDescription)
                viewModelDescriptionGet = viewModelDescription?.get()
            }
        }
        // Example: setting description fires slot 2 with field id 0 and sets bit 0x4; among these
        // later checks only 0x1c matches, so primaryText alone is rewritten.
        if (dirtyFlags and 0x1cL != 0L) {
            TextViewBindingAdapter.setText(primaryText, viewModelDescriptionGet)
        }
        if (dirtyFlags and 0x18L != 0L) {
            shareButton.setOnClickListener(viewModelShareListener)
            inviteButton.setOnClickListener(viewModelInviteListener)
        }
        if (dirtyFlags and 0x1aL != 0L) {
            TextViewBindingAdapter.setText(inviteButton, buttonTextGet)
        }
        if (dirtyFlags and 0x19L != 0L) {
            TextViewBindingAdapter.setText(secondaryText, viewModelHeadingGet)
        }
    }

    class ShareClickListener : View.OnClickListener {
        @JvmField
        var value: DematViewModel? = null

        /**
         * Example: with an empty openAccountLink the fixed fallback link is used, and the shared
         * text is the description, a blank line, then the link; the runnable runs on a new thread,
         * not the one handling the click.
         */
        override fun onClick(view: View) {
            val viewModel = value!!
            val link =
                if (!TextUtils.isEmpty(viewModel.openAccountLink)) viewModel.openAccountLink else "https://join.dhan.co/?invite=INVITE_CODE"
            val text = viewModel.description.get() + "\n\n" + link
            val context = viewModel.context
            Thread(ShareTextRunnable(context, text)).start()
        }
    }

    class InviteClickListener : View.OnClickListener {
        @JvmField
        var value: DematViewModel? = null

        override fun onClick(view: View) {
            val viewModel = value
            val context = viewModel!!.context
            // Reads the active network from the connectivity service; a null network, or one that
            // is not connected, takes the dialog branch.
            val cm = context.getSystemService("connectivity") as ConnectivityManager
            val activeNetwork = cm.activeNetworkInfo
            if (activeNetwork != null && activeNetwork.isConnected) {
                // Same fallback rule as sharing: an empty openAccountLink is replaced by the fixed
                // link.
                val inviteUrl = if (TextUtils.isEmpty(viewModel.openAccountLink)) "https://join.dhan.co/?invite=INVITE_CODE" else viewModel.openAccountLink
                // A VIEW intent with no matching activity throws ActivityNotFoundException, which
                // becomes a long toast instead of a crash.
                try {
                    context.startActivity(
                        Intent(
                            "android.intent.action.VIEW",
                            Uri.parse(inviteUrl)
                        )
                    )
                } catch (e: ActivityNotFoundException) {
                    ActivityHelper.showMessage(
                        context,
                        Toast.LENGTH_LONG,
                        "No application can handle this request. Please install a web browser or check your URL."
                    )
                }
            } else {
                // Offline: show the no-internet dialog instead.
                val builder = MaterialAlertDialogBuilder(context)
                // Inflated with no parent and not attached, since the dialog takes the view
                // through setView.
                val binding = DataBindingUtil.inflate<ErrorBinding>(
                    LayoutInflater.from(context),
                    R.layout.no_internet_dialog,
                    null,
                    false
                )
                builder.setView(binding.root)
                // With both back-press cancel and outside-touch cancel turned off, goButton's
                // DismissDialogListener is the exit the dialog is given.
                builder.setCancelable(false)
                val dialog: AlertDialog = builder.create()
                dialog.setCanceledOnTouchOutside(false)
                binding.goButton.setOnClickListener(
                    DismissDialogListener(
                        dialog
                    )
                )
                dialog.show()
            }
        }

    }

    companion object {
        /**
         * The logo has no binding tag, so it is located by id into slot 5.
         */
        @JvmField
        val sViewsWithIds: SparseIntArray? = SparseIntArray()

        init {
            sViewsWithIds!!.put(R.id.angelOneLogo, 5)
        }
    }
}
