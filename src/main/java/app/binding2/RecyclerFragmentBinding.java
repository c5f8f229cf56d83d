/*
 * Base binding for a list screen with a swipe-to-refresh container around a RecyclerView. It
 * exposes a bindable BackupRefreshHandler, observes no fields of its own and leaves setViewModel
 * to the subclass, which marks the binding dirty.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import backup.BackupRefreshHandler;

public abstract class RecyclerFragmentBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @Bindable
    public BackupRefreshHandler viewModel;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    public RecyclerFragmentBinding(Object bindingComponent, View root, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
        super(bindingComponent, root, 0);
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }

    public abstract void setViewModel(@Nullable BackupRefreshHandler viewModel);
}
