/*
 * Binding with no variables and no observed fields. The constructor only maps and tags the root
 * view, and every other method does nothing or reports nothing pending, so a rebind of this layout
 * never changes a view.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of permissionx_dialog, which no screen of the app shows: it maps the root and binds
 * nothing.
 */
public final class PermissionxDialogBinding extends ViewDataBinding {

    public PermissionxDialogBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // The 0 is the count of local fields observed, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0);
        // The returned view array is dropped, since this class keeps no view fields.
        ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null);
        this.setRootTag(root);
    }

    @Override
    public final void executeBindings() {
    }

    @Override
    public final boolean hasPendingBindings() {
        return false;
    }

    @Override
    public final void invalidateAll() {
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is rejected, so a generic setVariable call always reports false.
        return false;
    }
}
