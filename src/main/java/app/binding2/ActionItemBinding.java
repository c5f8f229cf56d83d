/*
 * Binds one ActionViewModel to the root Chip. setItem stores the model and sets dirty bit 0x2, a
 * change to the registered displayText field sets 0x1 through onFieldChange, and invalidateAll
 * sets 0x4. The framework later runs executeBindings, which takes and clears the bits under the
 * lock and updates the chip. The text is refreshed for any bit, but the click listener only when
 * the model is replaced or everything is rebound, because a text change cannot alter it.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.actions.ActionClickListener;
import app.ui.actions.ActionViewModel;

import com.google.android.material.chip.Chip;

/**
 * One action chip of the counter form (layout action_item): shows displayText, and a tap calls
 * the model's click listener, which removes the action.
 */
public class ActionItemBinding extends ActionItemBaseBinding {

    /**
     * The chip is the layout's root and binding slot 0.
     */
    @NonNull
    private final Chip chip;

    /**
     * Bits: 0x1 displayText changed, 0x2 model replaced, 0x4 full rebind.
     */
    private long mDirtyFlags = -1L;

    public ActionItemBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // One slot: the root chip itself.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private ActionItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root);
        this.chip = (Chip) bindings[0];
        // mapBindings has already found the chip by its tag, so the tag is cleared.
        this.chip.setTag(null);
        setRootTag(root);
        // The full-rebind bit makes the first pass set the text and listener even before any model
        // is set; with no model both are null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR: 0x4 already covers every other bit, so leftover
            // bits add nothing.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The initial -1 also counts as pending.
            return mDirtyFlags != 0L;
        }
    }

    /**
     * Rows are bound by BindingAdapter under id 2.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (2 == variableId) {
            setItem((ActionViewModel) variable);
            return true;
        }
        return false;
    }

    public void setItem(@Nullable ActionViewModel item) {
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the displayText field registered in executeBindings, and field id 0 means
        // the whole field changed; anything else is ignored.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a change that arrives during the pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ActionViewModel item = mItem;
        String text = null;
        ActionClickListener clickListener = null;
        if ((dirtyFlags & 0x7L) != 0L) {
            ObservableField<String> displayText = item != null ? item.getDisplayText() : null;
            // This moves the slot 0 listener to the current model's field, or drops it when there
            // is none. If model A is replaced by B, bit 0x2 switches the slot to B's displayText,
            // so later changes to A's field no longer mark this binding.
            updateRegistration(0, displayText);
            text = displayText != null ? displayText.get() : null;
            if (item != null) {
                clickListener = item.getClickListener();
            }
        }
        if ((dirtyFlags & 0x7L) != 0L) {
            TextViewBindingAdapter.setText(chip, text);
        }
        if ((dirtyFlags & 0x6L) != 0L) {
            // A text-only change (dirty 0x1) gives 0x1 & 0x6 = 0, so the current listener stays
            // attached.
            chip.setOnClickListener(clickListener);
        }
    }
}
