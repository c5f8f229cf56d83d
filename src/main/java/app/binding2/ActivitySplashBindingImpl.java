/*
 * Binds a layout whose only mapped view is a root CoordinatorLayout and which has no variables or
 * observed fields, so its dirty flag only records whether the one pending pass has run yet.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public final class ActivitySplashBindingImpl extends ActivitySplashBinding {

    public long dirtyFlags = -1L;
    
    public ActivitySplashBindingImpl(@NonNull View rootView, @Nullable DataBindingComponent bindingComponent) {
        super(bindingComponent, rootView);
        // One slot for the root; once mapBindings has found it, the tag it matched on is cleared
        // so the view keeps no binding tag.
        Object[] bindings = mapBindings(bindingComponent, rootView, 1, null, null);
        androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        coordinatorLayout.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No view depends on data, so a pass only clears the flag, after which
            // hasPendingBindings reports false.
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
        dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
