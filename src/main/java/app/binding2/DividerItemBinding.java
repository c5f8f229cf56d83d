/*
 * Binds a layout with a single CoordinatorLayout root and no bound values. It accepts a
 * SeparatorItem under variable id 2 but reads nothing from it, so executeBindings only clears the
 * dirty flags. invalidateAll sets 2 and requests a rebind, which keeps hasPendingBindings true
 * until that pass runs.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;

import app.items.SeparatorItem;

public final class DividerItemBinding extends BaseCoordinatorBinding {
    public long dirtyFlags = -1L;
    public DividerItemBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private DividerItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean isSet = false;
        // Any other id returns false. A non-null object of another type still throws at the cast.
        if (2 == variableId) {
            // the variable is accepted but the layout binds nothing from it
            SeparatorItem item = (SeparatorItem) variable;
            isSet = true;
        }
        return isSet;
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void executeBindings() {
        // The flags are cleared under the same monitor that hasPendingBindings and invalidateAll
        // use, so a concurrent invalidation is not half-applied.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        super.requestRebind();
    }


}
