/*
 * Binds a spacer row whose root is a FrameLayout. It accepts a SpaceItem variable but stores
 * nothing from it, so a pass only clears the single pending bit that invalidateAll sets.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.items.SpaceItem;

/** A spacer row bound to a SpaceItem; nothing from the item reaches a view. */
public final class HeadingDividerItemBinding extends BaseCoordinatorBinding {
    /**
     * All bits start set, so the binding is pending until invalidateAll in the constructor narrows
     * this to 0x1.
     */
    public long dirtyFlags = -1L;

    public HeadingDividerItemBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // There is one slot, the root at index 0, and no id map because no other view is looked
        // up.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private HeadingDividerItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // True only for id 2 with null or a SpaceItem. The value is neither kept nor used to
        // request a rebind, and another type or id returns false.
        return 2 == variableId && (variable == null || variable instanceof SpaceItem);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is ever registered, so there is no change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single bit stands for a full refresh, and clearing it in executeBindings ends
            // the pending state.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
