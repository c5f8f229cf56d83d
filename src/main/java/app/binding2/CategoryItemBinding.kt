/*
 * Binds a CategoryItemViewModel to a category card. The title, subtitle and card colour come from
 * the observed Category, the initial goes into nameText, and a tap on the outer card runs
 * CategoryClickListener. The bits are 0x1 initial changed, 0x2 category changed, 0x4 selection
 * replaced and 0x8 full invalidate. setVariable and the field callbacks OR these bits in and
 * request a rebind. executeBindings then takes and clears them under the lock before writing only
 * the views whose mask matched. The click listener is made once and reused, with its viewModel
 * updated on each bind.
 */
package app.binding2

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.navigation.Navigation
import app.category.add.AddCategoryDialog
import app.counter.menu.ArgumentKeys
import app.counter.menu.ColorParser
import app.ui.category.CategoryItemViewModel
import app.util.ActivityHelper
import com.lanvevan.counter.room.entity.Category
import com.lanvevan.sharedcode.widgets.CustomTextView
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView

/**
 * Three of the five mapped views go to the base class: the title at index 3, the inner card at 1
 * and the subtitle at 4. The outer card at 0 and nameText at 2 are kept here.
 */
class CategoryItemBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : CategoryItemBaseBinding(
    bindingComponent,
    root,
    bindings[3] as CustomTextView,
    bindings[1] as MaterialCardView,
    bindings[4] as CustomTextView
) {
    // fields
    val cardView: MaterialCardView
    val nameText: MaterialTextView

    // listeners
    var clickListener: CategoryClickListener? = null

    // dirty flags
    var dirtyFlags = -0x1L

    constructor(view: View, component: DataBindingComponent?) : this(
        component, view,
        ViewDataBinding.mapBindings(component, view, 5, null, null)
    )

    /**
     * Clears the tags on all five views, then forces a full bind; until then dirtyFlags is -1.
     */
    init {
        title.tag = null
        card.tag = null
        cardView = bindings[0] as MaterialCardView
        cardView.tag = null
        nameText = bindings[2] as MaterialTextView
        nameText.tag = null
        subtitle.tag = null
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
            // 0x8 is in every mask (0xD, 0xC and 0xE), so the pass after this rewrites every view.
            dirtyFlags = 0x8
        }
        requestRebind()
    }

    /**
     * Only id 2, the selection, is accepted. Other ids return false and change nothing.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (2 == variableId) {
            selection = variable as CategoryItemViewModel?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x4
            }
            notifyPropertyChanged(2)
            super.requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Slot 0 is the initial field and slot 1 the category field, as registered in executeBindings.
     * For each, only fieldId 0 marks a bit.
     */
    public override fun onFieldChange(localFieldId: Int, _object: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> onChangeSelectionInitial(_object as ObservableField<*>?, fieldId)
            1 -> onChangeSelectionCategory(_object as ObservableField<*>?, fieldId)
            else -> false
        }
    }

    private fun onChangeSelectionInitial(variable: ObservableField<*>?, fieldId: Int): Boolean {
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

    private fun onChangeSelectionCategory(variable: ObservableField<*>?, fieldId: Int): Boolean {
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

    /**
     * Example: a category change sets 0x2. That hits 0xE, so the title, colour and subtitle are
     * rewritten. It misses 0xD and 0xC, so nameText and the click listener are left alone.
     */
    public override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0x0
        }
        val selection = this.selection
        var cardColor = 0
        var categoryName: String? = null
        val note: String?
        val selectionInitialGet: String?
        var listener: CategoryClickListener?
        if (dirtyFlags and 0xF != 0L) {
            if (dirtyFlags and 0xD != 0L) {
                val selectionInitial = selection?.initial
                updateRegistration(0, selectionInitial)
                selectionInitialGet = selectionInitial?.get()
            } else {
                selectionInitialGet = null
            }
            // A null selection gives a null listener, so the card's click handler is cleared.
            if (dirtyFlags and 0xC != 0L && selection != null) {
                listener = clickListener
                if (listener == null) {
                    listener = CategoryClickListener()
                    clickListener = listener
                }
                listener.viewModel = selection
            } else {
                listener = null
            }
            if (dirtyFlags and 0xE != 0L) {
                val selectionCategory = selection?.category
                updateRegistration(1, selectionCategory)
                // When the category is null, the name, note and colour source all stay null, and
                // the card colour is whatever ColorParser returns for null.
                val selectionCategoryGet: Category? = selectionCategory?.get()
                var selectionCategoryColorOne: String? = null
                if (selectionCategoryGet != null) {
                    note = selectionCategoryGet.note
                    selectionCategoryColorOne = selectionCategoryGet.colorOne
                    categoryName = selectionCategoryGet.category
                } else {
                    note = null
                }
                cardColor = ColorParser.parseColor(selectionCategoryColorOne)
            } else {
                note = null
            }
        } else {
            note = null
            selectionInitialGet = null
            listener = null
        }
        // The title, card colour and subtitle share one mask because all three come from the same
        // Category.
        if (dirtyFlags and 0xE != 0L) {
            TextViewBindingAdapter.setText(title, categoryName)
            card.setCardBackgroundColor(cardColor)
            TextViewBindingAdapter.setText(subtitle, note)
        }
        if (dirtyFlags and 0xC != 0L) {
            cardView.setOnClickListener(listener)
        }
        if (dirtyFlags and 0xD != 0L) {
            TextViewBindingAdapter.setText(nameText, selectionInitialGet)
        }
    }

    /**
     * The binding assigns viewModel before attaching the listener, so the lateinit is set by the
     * time any tap arrives.
     */
    class CategoryClickListener : View.OnClickListener {
        lateinit var viewModel: CategoryItemViewModel

        override fun onClick(view: View) {
            // A tap that comes before the category is set does nothing.
            val category: Category = viewModel.category.get() ?: return
            val fragment: Fragment = viewModel.fragment
            val position: Int = viewModel.position
            // At position 0 the tap opens AddCategoryDialog for this category, but only when
            // isEditable is 1; otherwise a short toast is shown. Position 3 hands the category
            // back and navigates up. Any other position ignores the tap.
            if (position == 0) {
                if (category.isEditable == 1) {
                    AddCategoryDialog(fragment.requireActivity(), true, category.categoryId).show()
                }
                else
                    ActivityHelper.showMessage(fragment.requireContext(), Toast.LENGTH_SHORT, "You can't edit this category.")
            } else if (position == 3) {
                // The id, name, type and colour go into one Bundle under the ArgumentKeys values
                // and are posted as the fragment result for addCounterResultListener. The result
                // is set before navigateUp leaves this destination, so a listener for that key
                // receives all four.
                val result = Bundle()
                result.putInt(ArgumentKeys.categoryIdKey.value, category.categoryId)
                result.putString(ArgumentKeys.categoryKey.value, category.category)
                result.putInt(ArgumentKeys.categoryTypeKey.value, category.categoryType)
                result.putString(ArgumentKeys.categoryColorOneKey.value, category.colorOne)
                fragment.setFragmentResult("addCounterResultListener", result)
                Navigation.findNavController(view).navigateUp()
            }
        }
    }
}
