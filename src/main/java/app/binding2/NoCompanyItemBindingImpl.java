/*
 * Binds a placeholder card layout whose only mapped view is a root MaterialCardView; no view reads
 * data, so a pass only clears the dirty flag.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.company.add.PlaceholderItem;

public final class NoCompanyItemBindingImpl extends NoCompanyItemBinding {

    public long dirtyFlags = -1L;
    
    public NoCompanyItemBindingImpl(@NonNull View rootView, @Nullable DataBindingComponent bindingComponent) {
        super(bindingComponent, rootView);
        Object[] bindings = mapBindings(bindingComponent, rootView, 1, null, null);
        com.google.android.material.card.MaterialCardView materialCardView = (com.google.android.material.card.MaterialCardView) bindings[0];
        materialCardView.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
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
        // Bit 2 is the invalidate flag; hasPendingBindings stays true until executeBindings clears
        // it.
        dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 2 is accepted, and the cast throws ClassCastException if the value is
        // not a PlaceholderItem; any other id returns false.
        if (2 == variableId) {
            PlaceholderItem item = (PlaceholderItem) variable;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
