/*
 * Binds a history header row whose layout has a constraint root and two guidelines. It maps those
 * views, clears the root's tag and runs update cycles that bind no data. setVariable accepts id 2
 * after casting the value to ItemState, so a value of another type throws ClassCastException.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanvevan.counter.R;

import app.history.ItemState;

public final class HistoryHeaderItemBindingImpl extends HistoryHeaderItemBinding {
    @Nullable
    public static final SparseIntArray sGuidelineIds = new SparseIntArray();
    /**
     * Every bit stays set until invalidateAll in the constructor replaces them with 2, the
     * full-rebind bit.
     */
    public long mDirtyFlags = -1L;

    static {
        sGuidelineIds.put(R.id.guideline1, 1);
        sGuidelineIds.put(R.id.guideline2, 2);
    }

    public HistoryHeaderItemBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sGuidelineIds));
    }

    // The views are mapped once before the base binding is built
    private HistoryHeaderItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root);
        Guideline guideline = (Guideline) bindings[1];
        Guideline guideline2 = (Guideline) bindings[2];
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is written to views, so executing only clears the flags.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other id returns false, which tells the caller the variable does not belong to this
        // layout.
        if (2 == variableId) {
            ItemState itemState = (ItemState) variable;
            return true;
        }
        return false;
    }
}
