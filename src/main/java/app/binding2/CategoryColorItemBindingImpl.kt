/*
 * Keeps a colour swatch card and its check icon in step with a ColorItem. Setting the item, or a
 * change in its selected, done or colour fields, ORs a bit into dirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits under the object lock, re-registers the
 * observed fields and writes only the views whose mask was hit. One ColorClickListener is created
 * on the first bind that has an item, kept in clickListener and pointed at the current item, so a
 * tap reports the item's position to the item's own listener.
 */
package app.binding2

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.ImageViewBindingAdapter
import app.ui.category.ColorItem
import com.lanvevan.counter.R
import com.lanvevan.sharedcode.widgets.CustomImageView
import com.google.android.material.card.MaterialCardView

/**
 * Binds a ColorItem to a colour swatch card. Dirty bits: 0x1 selected, 0x2 done, 0x4 colorCode,
 * 0x8 colorItem replaced, 0x10 full invalidate. Each mask below is its field bit plus 0x18, for
 * example 0x19 for selected.
 */
class CategoryColorItemBindingImpl private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) :
    CategoryColorItemBaseBinding(bindingComponent, root) {
    // fields
    val cardView: MaterialCardView
    val iconImage: CustomImageView

    // listeners
    var clickListener: ColorClickListener? = null

    // dirty flags
    var dirtyFlags = -0x1L

    /**
     * Finds the two bound views under the root: index 0 is the card and index 1 the icon image,
     * matching the casts in init.
     */
    constructor(view: View, component: DataBindingComponent?) : this(
        component, view,
        ViewDataBinding.mapBindings(component, view, 2, null, null)
    )

    /**
     * The found views have their tags set to null, then invalidateAll forces a first full bind.
     * Until that runs dirtyFlags is -1, so hasPendingBindings already reports true.
     */
    init {
        cardView = bindings[0] as MaterialCardView
        cardView.tag = null
        iconImage = bindings[1] as CustomImageView
        iconImage.tag = null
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
            // Replaces rather than ORs the pending bits. 0x10 is in every mask executeBindings
            // checks, so the next pass rewrites all four view properties.
            dirtyFlags = 0x10
        }
        requestRebind()
    }

    /**
     * Only variable id 2 is accepted. Any other id leaves the binding unchanged and returns false,
     * so the caller knows it was not set.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (2 == variableId) {
            colorItem = variable as ColorItem?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x8
            }
            notifyPropertyChanged(2)
            super.requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Called for the fields registered by updateRegistration in executeBindings. localFieldId is
     * the slot number used there: 0 selected, 1 done, 2 colour code.
     */
    public override fun onFieldChange(localFieldId: Int, _object: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> onChangeColorItemSelected(_object as ObservableBoolean?, fieldId)
            1 -> onChangeColorItemDone(_object as ObservableBoolean?, fieldId)
            2 -> onChangeColorItemColorCode(_object as ObservableField<*>?, fieldId)
            else -> false
        }
    }

    /**
     * Only fieldId 0 marks the bit and returns true; any other field id is ignored, and the same
     * holds for the done and colour handlers below.
     */
    private fun onChangeColorItemSelected(variable: ObservableBoolean?, fieldId: Int): Boolean {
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

    private fun onChangeColorItemDone(variable: ObservableBoolean?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x2
                }
                return true
            }
        }
        return false
    }

    private fun onChangeColorItemColorCode(variable: ObservableField<*>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x4
                }
                return true
            }
        }
        return false
    }

    /**
     * The flags are copied and zeroed under the lock, so a change that arrives during binding sets
     * fresh bits and schedules another pass instead of being lost.
     */
    public override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val colorItem = this.colorItem
        var cardColor: Int
        var iconVisibility: Int
        var checkIcon: Drawable?
        var listener: ColorClickListener?
        if (dirtyFlags and 0x1F != 0L) {
            // Example: if only selected changed, the flags are 0x1. 0x1 and 0x19 is non-zero, so
            // visibility is recomputed. 0x1 and 0x1A, and 0x1 and 0x1C, are zero, so the drawable
            // and the card colour stay as they were.
            if (dirtyFlags and 0x19 != 0L) {
                val colorItemSelected = colorItem?.selected
                // Each pass re-registers the field, which moves the observer from the old item's
                // field to the current item's field.
                updateRegistration(0, colorItemSelected)
                // A null item or a null value counts as not selected, which hides the icon.
                val colorItemSelectedGet = colorItemSelected?.get() ?: false
                dirtyFlags = dirtyFlags or if (colorItemSelectedGet) 0x40L else 0x20L
                iconVisibility = if (colorItemSelectedGet) View.VISIBLE else View.GONE
            } else {
                iconVisibility = 0
            }
            if (dirtyFlags and 0x1A != 0L) {
                val colorItemDone = colorItem?.done
                updateRegistration(1, colorItemDone)
                val colorItemDoneGet = colorItemDone?.get() ?: false
                dirtyFlags = dirtyFlags or if (colorItemDoneGet) 0x100L else 0x80L
                // When done is true the white check drawable is used, otherwise the plain one.
                checkIcon = AppCompatResources.getDrawable(
                    iconImage.context,
                    if (colorItemDoneGet) R.drawable.ic_done_white else R.drawable.ic_done
                )
            } else {
                checkIcon = null
            }
            // With no item the listener is null, and the 0x18 step below then clears the card's
            // click listener.
            if (dirtyFlags and 0x18 != 0L && colorItem != null) {
                listener = clickListener
                if (listener == null) {
                    listener = ColorClickListener()
                    clickListener = listener
                }
                listener.viewModel = colorItem
            } else {
                listener = null
            }
            if (dirtyFlags and 0x1C != 0L) {
                val colorItemColorCode = colorItem?.colorValue
                updateRegistration(2, colorItemColorCode)
                // Color.parseColor accepts forms like "#RRGGBB" or "#AARRGGBB"; for example,
                // "#FF5722" gives 0xFFFF5722. An unparseable string throws
                // IllegalArgumentException. A null item or colour gives 0, a clear card.
                cardColor =
                    colorItemColorCode?.get()?.let { Color.parseColor(it) } ?: 0
            } else {
                cardColor = 0
            }
        } else {
            cardColor = 0
            iconVisibility = 0
            checkIcon = null
            listener = null
        }
        // Each view is written only when its own mask hit, with the value computed above. The else
        // defaults are never applied, because they are only chosen when that same mask missed.
        if (dirtyFlags and 0x18 != 0L) {
            cardView.setOnClickListener(listener)
        }
        if (dirtyFlags and 0x1C != 0L) {
            cardView.setCardBackgroundColor(cardColor)
        }
        if (dirtyFlags and 0x1A != 0L) {
            ImageViewBindingAdapter.setImageDrawable(iconImage, checkIcon)
        }
        if (dirtyFlags and 0x19 != 0L) {
            iconImage.visibility =
                iconVisibility
        }
    }

    /**
     * The listener is only attached after viewModel has been assigned, so the lateinit is set by
     * the time any tap arrives.
     */
    class ColorClickListener : View.OnClickListener {

        lateinit var viewModel: ColorItem

        override fun onClick(view: View) {
            // Reports the item's position, read from an observable and converted through Number to
            // Int, to the item's listener. Both the listener and the position must be non-null at
            // tap time.
            viewModel.listener!!.onColorSelected((viewModel.position.get()!! as Number).toInt())
        }
    }
}
