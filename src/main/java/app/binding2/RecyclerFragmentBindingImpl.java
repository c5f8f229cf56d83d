/*
 * Binds a list screen together with an included empty or error layout. Setting the view model
 * marks bit 0 and requests a rebind. executeBindings passes the handler's emptyState to the
 * included binding and then runs that binding's pending work. invalidateAll, hasPendingBindings
 * and setLifecycleOwner each also reach into the included binding, so parent and child share one
 * update cycle.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import backup.BackupRefreshHandler;
import com.lanvevan.counter.R;
import app.state.ItemViewModel;

public final class RecyclerFragmentBindingImpl extends RecyclerFragmentBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    @Nullable
    public static final SparseIntArray sViewIds;
    public long mDirtyFlags = -1L;
    @Nullable
    public final EmptyErrorLayoutBaseBinding emptyErrorView;

    static {
        // Declares that the view at slot 0 contains an include of empty_error_layout whose binding
        // fills slot 1.
        sIncludes.setIncludes(0, new String[]{"empty_error_layout"}, new int[]{1}, new int[]{R.layout.empty_error_layout});
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.swipeToRefresh, 2);
        sViewIds.put(R.id.recyclerView, 3);
    }

    public RecyclerFragmentBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewIds));
    }

    // The views are mapped once and shared with the base binding
    private RecyclerFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, (RecyclerView) bindings[3], (SwipeRefreshLayout) bindings[2]);
        this.emptyErrorView = (EmptyErrorLayoutBaseBinding)bindings[1];
        // Registers the included binding as a child of this one.
        this.setContainedBinding(this.emptyErrorView);
        ConstraintLayout constraintLayout = (ConstraintLayout)bindings[0];
        constraintLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final void setViewModel(@Nullable BackupRefreshHandler viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        BackupRefreshHandler backupRefreshHandler = this.viewModel;
        // Bit 0 is the view model and bit 1 a full rebind; either one pushes a new empty state.
        long changed = dirtyFlags & 3L;
        // With no handler, the included layout receives null.
        ItemViewModel emptyState = changed != 0L && backupRefreshHandler != null ? backupRefreshHandler.emptyState : null;
        if (changed != 0L) {
            this.emptyErrorView.setDetailItem(emptyState);
        }
        // Runs on every pass, even when no bit of this binding is set, so changes pending in the
        // included layout are applied together with the parent's.
        ViewDataBinding.executeBindingsOn(this.emptyErrorView);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Also reports pending work in the included binding, so a caller waiting on this binding
        // waits for its child too.
        if (this.emptyErrorView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        // Invalidating the child along with the parent makes a full rebind reach the empty and
        // error views as well.
        this.emptyErrorView.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.emptyErrorView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        if (2 == variableId) {
            this.setViewModel((BackupRefreshHandler)variable);
            return true;
        }
        return false;
    }
}
