/*
 * Concrete binding for one action button. The constructor maps the single tagged view, and
 * invalidateAll then schedules a first pass. setVariable stores the item and onFieldChange records
 * label changes as dirty bits. executeBindings snapshots and clears those bits under the lock,
 * re-registers the label observable in slot 0, and pushes the text and click listener to the
 * button. The click listener is created once and reused; only its value is repointed at the
 * current item.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.calculator.CalculatorAction;
import app.counter.model.ActionItemViewModel;

import com.lanvevan.sharedcode.widgets.material.CustomMaterialButton;

/**
 * One action button of a counter row (counter_action_item): shows the action's label and applies
 * the action on click.
 */
public final class CounterActionItemBinding extends CounterActionItemBaseBinding {

    /**
     * All bits set until the constructor's invalidateAll replaces them with 0x4.
     */
    public long dirtyFlags = -1L;

    @NonNull
    public final CustomMaterialButton actionButton;

    /**
     * Created on the first pass with a non-null item and reused afterwards; executeBindings only
     * swaps its value.
     */
    @Nullable
    public ActionClickListener clickListener;

    public CounterActionItemBinding(@NonNull View rootView, @Nullable DataBindingComponent bindingComponent) {
        super(bindingComponent, rootView);
        // One binding slot is mapped, and index 0 holds the action button.
        Object[] bindings = mapBindings(bindingComponent, rootView, 1, null, null);
        this.actionButton = (CustomMaterialButton) bindings[0];
        this.actionButton.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and then zeroing under the lock means a change that arrives during this pass
            // sets fresh bits and schedules another rebind instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ActionItemViewModel item = this.mItem;
        String label = null;
        ActionClickListener listener = null;

        // Bits: 0x1 label, 0x2 item replaced, 0x4 invalidateAll.
        if ((dirtyFlags & 0x7L) != 0) {
            ObservableField<String> labelField = item != null ? item.getLabel() : null;
            // Registering slot 0 even with null drops the observer on a previous item's label, so
            // a replaced item no longer triggers rebinds.
            updateRegistration(0, labelField);
            if (labelField != null) {
                label = labelField.get();
            }
            // A null item leaves no listener, which clears the click handler.
            if ((dirtyFlags & 0x6L) != 0 && item != null) {
                listener = this.clickListener;
                if (listener == null) {
                    listener = new ActionClickListener();
                    this.clickListener = listener;
                }
                listener.value = item;
            }
        }
        // A label change alone gives flags 0x1, which passes 0x7 but not 0x6, so only the text is
        // rewritten and the listener is left as it was.
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.actionButton, label);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.actionButton.setOnClickListener(listener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the label; field id 0 means the whole value changed.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 2 is accepted; any other id leaves the item unchanged and returns
        // false.
        if (2 == variableId) {
            this.mItem = (ActionItemViewModel) variable;
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(2);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Hands the row's action to the item's onChange handler.
     */
    public static final class ActionClickListener implements View.OnClickListener {

        public ActionItemViewModel value;

        @Override
        public void onClick(View view) {
            // A null action makes the click do nothing; value is only set by executeBindings, and
            // only when the item is non-null.
            CalculatorAction action = value.getAction().get();
            if (action != null) {
                value.getOnChange().invoke(action);
            }
        }
    }
}
