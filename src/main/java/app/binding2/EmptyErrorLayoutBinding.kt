/*
 * Binds an ItemViewModel to an empty or error placeholder: a container shown only while isEmpty is
 * true, a title, a subtitle, an image and a clickable card. The item arrives through
 * setDetailItem, or through setVariable with id 2. The item and each of its four observables set
 * one bit in dirtyFlags, and executeBindings updates just the views whose masks include those
 * bits. A single ItemClickListener is reused across binds and forwards clicks to the item's
 * onClick callback.
 */
package app.binding2

import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.adapters.ImageBindingAdapter
import app.state.ItemViewModel
import com.lanvevan.sharedcode.widgets.CustomImageView
import com.lanvevan.sharedcode.widgets.CustomTextView

// The private constructor receives the bound views mapped once by the public constructor.
class EmptyErrorLayoutBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : EmptyErrorLayoutBaseBinding(bindingComponent, root) {

    /**
     * Created on the first bind that has a non-null item and reused afterwards; only its item is
     * replaced later.
     */
    var clickListener: ItemClickListener? = null

    /**
     * These properties must stay above the init block. Initializers run in textual order, so an
     * init block placed higher would read them before they are assigned.
     */
    val container = bindings[0] as LinearLayout
    val titleText = bindings[1] as CustomTextView
    val cardLayout = bindings[2] as ConstraintLayout
    val image = bindings[3] as CustomImageView
    val subtitleText = bindings[4] as CustomTextView

    /**
     * Pending-work bits: 0x1 title, 0x2 iconRes, 0x4 isEmpty, 0x8 subtitle, 0x10 detailItem
     * replaced, 0x20 full invalidation. They are read and written under the lock on this binding.
     */
    var dirtyFlags = -1L

    /**
     * Clears the tags mapBindings used to locate each view, links the root to this binding and
     * queues a full bind.
     */
    init {
        container.setTag(null)
        titleText.setTag(null)
        cardLayout.setTag(null)
        image.setTag(null)
        subtitleText.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    /**
     * All five slots hold tagged views, so no id-only map is passed.
     */
    constructor(view: View, bindingComponent: DataBindingComponent?) :
            this(
                bindingComponent, view,
                ViewDataBinding.mapBindings(
                    bindingComponent,
                    view,
                    5,
                    null,
                    null
                )
            )

    /**
     * Sets 0x10, which is in every mask, so the next pass re-reads all four fields from the new
     * item and re-points the click listener.
     */
    override fun setDetailItem(detailItem: ItemViewModel?) {
        this.detailItem = detailItem
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x10L
        }
        notifyPropertyChanged(2)
        super.requestRebind()
    }

    /**
     * Each mask pairs a field bit with 0x30. For example, isEmpty flipping to false sets 0x4,
     * matching only 0x3f and 0x34. The pass then re-registers slot 2, computes GONE and hides the
     * container without touching the texts, image or listener.
     */
    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val detailItem = this.detailItem
        val title: String?
        var visibility = 0
        val subtitle: String?
        var imageRes: Int? = null
        var clickListener: ItemClickListener? = null

        if ((0x3fL and dirtyFlags) != 0L) {
            if ((0x31L and dirtyFlags) != 0L) {
                val titleField = detailItem?.title
                // Re-registering moves the listener from the previous item's observable to the
                // current one; a null item drops it.
                updateRegistration(0, titleField)
                title = titleField?.get()
            } else {
                title = null
            }

            if ((0x32L and dirtyFlags) != 0L) {
                val imageField = detailItem?.iconRes
                updateRegistration(1, imageField)
                imageRes = imageField?.get()
            }

            if ((0x34L and dirtyFlags) != 0L) {
                val visibilityField = detailItem?.isEmpty
                updateRegistration(2, visibilityField)
                // A missing item or isEmpty field counts as false, so the container is hidden.
                val isVisible = visibilityField?.get() ?: false

                if ((0x34L and dirtyFlags) != 0L) {
                    dirtyFlags =
                        if (isVisible) dirtyFlags or 128L else dirtyFlags or 64L
                }
                visibility = if (isVisible) View.VISIBLE else View.GONE
            }

            if ((0x38L and dirtyFlags) != 0L) {
                val subtitleField = detailItem?.subtitle
                updateRegistration(3, subtitleField)
                subtitle = subtitleField?.get()
            } else {
                subtitle = null
            }

            // With a null item the listener stays null, and setOnClickListener below removes the
            // card's click handling.
            if ((0x30L and dirtyFlags) != 0L && detailItem != null) {
                clickListener = this.clickListener
                if (clickListener == null) {
                    clickListener = ItemClickListener()
                    this.clickListener = clickListener
                }

                clickListener.item = detailItem
            }

        } else {
            subtitle = null
            title = null
        }

        if ((0x34L and dirtyFlags) != 0L) {
            container.visibility = visibility
        }
        if ((0x31L and dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(titleText, title)
        }
        if ((0x30L and dirtyFlags) != 0L) {
            cardLayout.setOnClickListener(clickListener)
        }
        if ((0x32L and dirtyFlags) != 0L) {
            ImageBindingAdapter.setImage(image, imageRes)
        }
        if ((0x38L and dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(subtitleText, subtitle)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return !(dirtyFlags == 0L)
        }
    }

    /**
     * Assigns 0x20 rather than ORing it, since that bit alone selects every update.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x20L
        }
        requestRebind()
    }

    /**
     * The slot number given to updateRegistration picks the bit. Only fieldId 0, reported when an
     * observable's whole value is set, marks work, and the true result makes the library request a
     * rebind.
     */
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {

        var retResult = false

        when (localFieldId) {
            0 -> {
                val observableField = obj as ObservableField<*>
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = this.dirtyFlags or 0x1L
                        retResult = true
                    }
                }
            }
            1 -> {
                val observableField = obj as ObservableField<*>
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = this.dirtyFlags or 0x2
                        retResult = true
                    }
                }
            }
            2 -> {
                val observable = obj as ObservableBoolean
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = this.dirtyFlags or 0x4
                        retResult = true
                    }
                }
            }
            3 -> {
                val observableField = obj as ObservableField<*>
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x8L
                        retResult = true
                    }
                }
            }
        }

        return retResult
    }

    /**
     * Id 2 is the only variable accepted; other ids return false so the caller knows nothing was
     * set.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {

        if (2 == variableId) {
            setDetailItem(variable as ItemViewModel?)
        } else {
            return false
        }

        return true
    }

    class ItemClickListener : View.OnClickListener {
        lateinit var item: ItemViewModel

        /**
         * A null onClick makes the click do nothing. item is assigned before the listener is
         * attached to the card, so the lateinit read succeeds.
         */
        override fun onClick(view: View) {
            item.onClick?.invoke(view)

        }
    }
}
