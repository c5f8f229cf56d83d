/*
 * Binds a CompanyItem to a company row card. The name text and card colour come from the item's
 * company, a check icon appears only for the current company, a logo bitmap falls back to a
 * placeholder, and a click runs the item's selection task. The company and logo observables and
 * the item itself each set a bit in dirtyFlags, and executeBindings updates only the views whose
 * masks match. One CompanyClickListener instance is kept and reused across binds.
 */
package app.binding2

import android.graphics.Bitmap
import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.lanvevan.counter.R
import com.lanvevan.counter.room.entity.Company
import com.lanvevan.sharedcode.widgets.CircleImageView
import com.lanvevan.sharedcode.widgets.CustomImageView
import com.lanvevan.sharedcode.widgets.CustomTextView
import com.google.android.material.card.MaterialCardView
import app.core.AppExecutors
import app.counter.menu.ColorParser
import company.list.CompanyItem

// The private constructor receives the bound views mapped once by the public constructor.
class SelectCompanyItemBinding private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) :
    SelectCompanyItemBaseBinding(
        bindingComponent, view,
        bindings[3] as CustomTextView,
        bindings[1] as CircleImageView,
        bindings[2] as CustomImageView
    ) {
    /**
     * Created on the first bind that has a non-null item, then reused with only its item swapped.
     */
    var clickListener: CompanyClickListener? = null

    /**
     * Bits: 0x1 company changed, 0x2 logo changed, 0x4 item replaced, 0x8 full invalidation. They
     * are read and written under the lock on this binding.
     */
    var dirtyFlags: Long = -1

    /**
     * The root card from slot 0, assigned in the init block; it carries both the background colour
     * and the click listener.
     */
    val card: MaterialCardView

    /**
     * Four slots, all tagged views, so no id-only map is passed.
     */
    constructor(view: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent, view,
        ViewDataBinding.mapBindings(bindingComponent, view, 4, null, null)
    )

    /**
     * Masks: 0xd covers name, colour and check icon, 0xe the logo, and 0xc the listener. For
     * example, a new logo bitmap sets 0x2, so only the image is redrawn.
     */
    protected override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val item = this.item
        val name: String?
        val colorInt: Int
        val checkVisibility: Int
        var logoBitmap: Bitmap? = null
        var clickListener: CompanyClickListener? = null
        if (dirtyFlags and 0xfL != 0L) {
            if (dirtyFlags and 0xdL != 0L) {

                val companyObservable: ObservableField<Company>? = item?.company
                updateRegistration(0, companyObservable)
                // When the item, its field or the company is null, name and colour text become
                // null and currentCompany is 0, so the check icon is hidden.
                val company: Company? = companyObservable?.get()
                val colorText: String?
                val currentCompany: Int
                if (company != null) {
                    name = company.companyName
                    colorText = company.colorOne
                    currentCompany = company.currentCompany
                } else {
                    currentCompany = 0
                    name = null
                    colorText = null
                }
                // ColorParser receives null colour text when there is no company.
                colorInt = ColorParser.parseColor(colorText)
                // 2 marks the company that is currently selected
                val isCurrent = if (currentCompany == 2) 1 else 0
                if (dirtyFlags and 0xdL != 0L) {
                    dirtyFlags = dirtyFlags or if (isCurrent != 0) 0x20 .toLong() else 0x10 .toLong()
                }
                // Example: currentCompany 2 gives isCurrent 1 and a visible check; 0 or any other
                // value gives GONE.
                checkVisibility = if (isCurrent != 0) View.VISIBLE else View.GONE
            } else {
                checkVisibility = 0
                name = null
                colorInt = 0

            }
            if (dirtyFlags and 0xeL != 0L) {
                val logoField = item?.logo
                updateRegistration(1, logoField)
                logoBitmap = if (logoField != null) logoField.get() else null
            }
            // With a null item the listener stays null, so the card loses its click handling when
            // it is set below.
            if (dirtyFlags and 0xcL != 0L && item != null) {
                clickListener = this.clickListener
                if (clickListener == null) {
                    clickListener = CompanyClickListener()
                    this.clickListener = clickListener
                }

                clickListener.item = item
            }
        } else {
            checkVisibility = 0
            name = null
            colorInt = 0
        }
        if (dirtyFlags and 0xdL != 0L) {
            // The name, colour and check icon update together because they share the 0xd mask.
            TextViewBindingAdapter.setText(nameText, name)
            card.setCardBackgroundColor(colorInt)
            checkIcon.visibility = checkVisibility
        }
        if (dirtyFlags and 0xcL != 0L) {
            card.setOnClickListener(clickListener)
        }
        if (dirtyFlags and 0xeL != 0L) {
            // A null logo shows the placeholder, not a reused row's previous logo.
            if (logoBitmap != null) {
                logoView.setImageBitmap(logoBitmap)
            } else {
                logoView.setImageResource(R.drawable.ic_company_logo_placeholder)
            }
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        // 0x8 alone satisfies all three masks, so assigning it forces a full rebind.
        synchronized(this) { dirtyFlags = 0x8 }
        requestRebind()
    }

    /**
     * Slot 0 is the company field and slot 1 the logo. fieldId 0 marks the bit, and true makes the
     * library schedule a rebind.
     */
    override fun onFieldChange(localFieldId : Int, obj: Any?, fieldId : Int):Boolean {
        return when (localFieldId) {
            0 -> onChangeItemCompany(obj as ObservableField<*>, fieldId)
            1 -> onChangeItemLogo(obj as ObservableField<*>, fieldId)
            else -> false
        } }

    private  fun onChangeItemCompany(obj: ObservableField<*>, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) { dirtyFlags = dirtyFlags or 0x1L }
            return true
        }
        return false
    }

    private  fun onChangeItemLogo(obj: ObservableField<*>, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) { dirtyFlags = dirtyFlags or 0x2L }
            return true
        }
        return false
    }

    /**
     * Id 2 is the only variable accepted. 0x4 is in all three masks, so a new item rebinds the
     * whole row.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (2 == variableId) {
            item = variable as CompanyItem?
            synchronized(this) { dirtyFlags = dirtyFlags or 0x4L }
            notifyPropertyChanged(2)
            super.requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    class CompanyClickListener : View.OnClickListener {
        lateinit var item: CompanyItem
        /**
         * Builds a new selection task from the item on each click and submits it to the shared
         * executor instead of running it inside onClick. item is assigned before the listener is
         * attached, so the lateinit read succeeds.
         */
        override fun onClick(view: View) {

            val task: Runnable = item.SelectCompanyTask()
            AppExecutors.executor.submit(task)
        }

    }

    /**
     * Runs after the property initializers; it assigns card from slot 0, clears the tags
     * mapBindings used, links the root and queues the first full bind.
     */
    init {
        nameText.setTag(null)
        card = bindings[0] as MaterialCardView
        card.setTag(null)
        logoView.setTag(null)
        checkIcon.setTag(null)
        setRootTag(view)
        invalidateAll()
    }
}
