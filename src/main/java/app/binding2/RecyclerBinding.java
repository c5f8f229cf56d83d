/*
 * Binds a layout whose root is itself the RecyclerView, handed to the base as recyclerView. Three
 * bits drive it: 0x1 from the slot-0 observable field, 0x2 from setting variable 2 and 0x4 from
 * invalidateAll. Setters and callbacks set a bit and request a rebind, and executeBindings reads
 * and clears the bits under the lock.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.RecyclerView;

import adapters.CounterBindingAdapters;
import app.counter.model.CategoryRecyclerViewItem;

public final class RecyclerBinding extends ListContainerBinding {

    public long dirtyFlags = -1L;
    
    public RecyclerBinding(@NonNull View rootView, @Nullable DataBindingComponent bindingComponent) {
        // The mapped array holds only the root at index 0, which is the RecyclerView the base
        // constructor receives.
        super(bindingComponent, rootView, (RecyclerView) mapBindings(bindingComponent, rootView, 1, null, null)[0]);
        recyclerView.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Mask 7 covers all three bits, so any pending change leads to both calls. Example: flags
        // 0x2 gives 0x2 & 7 = 2, so both run.
        if ((dirtyFlags & 7) != 0) {
            updateRegistration(0, (Observable) null);
        }
        if ((dirtyFlags & 7) != 0) {
            CounterBindingAdapters.setCategoryItems(recyclerView, null);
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
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItemSelectedState((ObservableField) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItemSelectedState(ObservableField itemSelectedState, int fieldId) {
        // fieldId 0 is a whole-value change; returning true makes the library schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 2 is accepted; it sets 0x2, announces property 2 and asks for a rebind.
        if (2 == variableId) {
            CategoryRecyclerViewItem item = (CategoryRecyclerViewItem) variable;
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            notifyPropertyChanged(2);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
