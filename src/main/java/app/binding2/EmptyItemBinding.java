/*
 * Binds the blank footer row, whose only state is dirtyFlags. The constructor tags the views and
 * marks everything dirty, which schedules a rebind. executeBindings just clears the flags, and
 * setVariable accepts a FooterItem under id 2 without keeping it.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.items.FooterItem;

/**
 * The blank footer row (empty_item). Has no observed fields, and executeBindings binds nothing.
 */
public final class EmptyItemBinding extends ViewDataBinding {

    /**
     * Starting at -1 (all bits set) makes hasPendingBindings report true even before the
     * constructor's invalidateAll runs.
     */
    public long dirtyFlags = -1L;

    public EmptyItemBinding(@NonNull View rootView, @Nullable DataBindingComponent bindingComponent) {
        super(bindingComponent, rootView, 0);
        Object[] bindings = mapBindings(bindingComponent, rootView, 1, null, null);
        View space = (View) bindings[0];
        // Clearing the tag of the layout's one mapped view keeps it from being taken for a bound
        // child.
        space.setTag(null);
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
            // Any nonzero value keeps hasPendingBindings true until executeBindings resets the
            // flags to 0.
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
        // Only id 2 is accepted. The footer has no data to show.
        if (2 == variableId) {
            // Any non-null value that is not a FooterItem throws ClassCastException here, while
            // null passes.
            FooterItem item = (FooterItem) variable;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
