/*
 * Abstract binding for a section with a category RecyclerView that takes a counter list model
 * through setItem and declares refresh for subclasses. EmptyStateListBinding extends it, passing
 * its mapped list as categoryList.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.counter.model.CounterListViewModel;
import app.counter.model.CounterFragmentViewModel;

public abstract class RecyclerSectionBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView categoryList;

    /**
     * A subclass stores the model here in setItem and reads it during its pass.
     */
    @Bindable
    public CounterListViewModel item;

    @Bindable
    public CounterFragmentViewModel viewModel;

    public RecyclerSectionBinding(Object _bindingComponent, View _root, RecyclerView categoryList) {
        // Three observable slots. EmptyStateListBinding fills 0 to 2 with categoryListState,
        // counterListState and emptyState.isVisible.
        super(_bindingComponent, _root, 3);
        this.categoryList = categoryList;
    }

    public abstract void setItem(@Nullable CounterListViewModel item);

    public abstract void refresh();
}
