/*
 * Binds a counter list view model to two RecyclerViews and an included empty/error layout.
 * Category and counter items flow from the model's observable states into binding adapters, and
 * the counter list is hidden while the empty state's flag is true. The included binding is kept in
 * step: invalidation, pending checks, the lifecycle owner and each pass are passed on to it, the
 * pass after the parent sets its detail item. Changes arrive through setItem and three registered
 * slots, each setting a dirtyFlags bit that executeBindings reads and clears.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import adapters.CounterBindingAdapters;
import app.counter.model.CategoryViewTypes;
import app.counter.model.CounterListViewModel;
import app.counter.model.CounterFragmentViewModel;
import app.counter.model.CounterViewTypes;
import app.state.ItemViewModel;

import com.lanvevan.counter.R;

public final class EmptyStateListBinding extends RecyclerSectionBinding {

    /**
     * Four binding slots: root at 0, the two lists at 1 and 2, and the included empty_error_layout
     * placed at index 3 as its own binding object under the root.
     */
    @Nullable
    public static final IncludedLayouts sIncludes = new IncludedLayouts(4);
    static {
        sIncludes.setIncludes(0, new String[] {"empty_error_layout"}, new int[] {3}, new int[] {R.layout.empty_error_layout});
    }

    /**
     * Starts at -1 so everything is dirty until the constructor's invalidateAll sets 0x20.
     */
    public long dirtyFlags = -1L;
    
    @Nullable
    public final EmptyErrorLayoutBaseBinding emptyErrorLayout;
    @NonNull
    public final RecyclerView counterList;

    public EmptyStateListBinding(@NonNull View rootView, @Nullable DataBindingComponent bindingComponent) {
        // Mapping inside the this(...) argument happens before any constructor body runs, which
        // lets bindings[1] reach the super constructor as categoryList.
        this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 4, sIncludes, null));
    }

    // The views are mapped only once, so the included layout's binding is created once.
    private EmptyStateListBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        // bindings[1] becomes the inherited categoryList and bindings[2] the second list.
        super(bindingComponent, rootView, (RecyclerView) bindings[1]);
        categoryList.setTag(null);
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) bindings[0];
        coordinatorLayout.setTag(null);
        this.emptyErrorLayout = (EmptyErrorLayoutBaseBinding) bindings[3];
        // Makes this binding the container of the included one, so the included binding's rebind
        // requests go through this binding.
        setContainedBinding(this.emptyErrorLayout);
        this.counterList = (RecyclerView) bindings[2];
        this.counterList.setTag(null);
        setRootTag(rootView);
        // Must come after emptyErrorLayout is assigned, because invalidateAll calls
        // into it.
        invalidateAll();
    }

    @Override
    public final void setItem(@Nullable CounterListViewModel item) {
        // The item is stored before its bit is set, so a pass triggered here already reads the new
        // model.
        this.item = item;
        synchronized (this) {
            // 0x8 lies in all of 0x2c, 0x29, 0x2a and 0x28, so a new item refreshes the empty
            // state, both lists and the visibility.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public final void refresh() {
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock; a change reported during the pass sets
        // a new bit for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int counterListVisibility = 0;
        CounterListViewModel item = this.item;
        ObservableField<CounterViewTypes> counterListState = null;
        CounterViewTypes counterItems = null;
        CategoryViewTypes categoryItems = null;
        boolean isVisible = false;
        ItemViewModel emptyState = null;
        ObservableField<CategoryViewTypes> categoryListState = null;
        ObservableBoolean emptyStateVisible = null;

        // Bits: 0x1 categoryListState, 0x2 counterListState, 0x4 emptyState.isVisible, 0x8 item,
        // 0x20 invalidateAll. 0x2f is all five.
        if ((dirtyFlags & 0x2fL) != 0) {



                // 0x2c is an item change, an isVisible change or invalidate. Example: the flag
                // flips to true, giving flags 0x4; only this block runs, slot 2 is re-registered
                // and the list becomes GONE, while 0x4 misses 0x29, 0x2a and 0x28, so neither
                // adapter nor setDetailItem is called.
                if ((dirtyFlags & 0x2cL) != 0) {
                        if (item != null) {
                            // read counterListViewModel.emptyState
                            emptyState = item.getEmptyState();
                        }

                        if (emptyState != null) {
                            // read counterListViewModel.emptyState.isVisible
                            emptyStateVisible = emptyState.isEmpty();
                        }
                    // Slot 2 watches the empty-state flag; with no item or no empty state, null
                    // drops the old registration.
                    updateRegistration(2, emptyStateVisible);


                    if (emptyStateVisible != null) {
                        // read counterListViewModel.emptyState.isVisible.get()
                        isVisible = emptyStateVisible.get();
                    }
                    if((dirtyFlags & 0x2cL) != 0) {
                        if(isVisible) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }


                        // read isVisible ? View.GONE : View.VISIBLE
                    counterListVisibility = ((isVisible) ? View.GONE : View.VISIBLE);
                }


            // 0x29 is a categoryListState change, a new item or invalidate; 0x2a below is the same
            // for counterListState.
            if ((dirtyFlags & 0x29L) != 0) {


                    if (item != null) {
                        // read counterListViewModel.categoryListState
                        categoryListState = item.getCategoryListState();
                    }
                updateRegistration(0, categoryListState);


                if (categoryListState != null) {
                    // read counterListViewModel.categoryListState.get()
                    categoryItems = categoryListState.get();
                }
            }
            if ((dirtyFlags & 0x2aL) != 0) {


                    if (item != null) {
                        // read counterListViewModel.counterListState
                        counterListState = item.getCounterListState();
                    }
                updateRegistration(1, counterListState);


                if (counterListState != null) {
                    // read counterListViewModel.counterListState.get()
                    counterItems = counterListState.get();
                }
            }
        }
        if ((dirtyFlags & 0x29L) != 0) {
            // With no item, categoryItems stays null and the adapter is given null.
            CounterBindingAdapters.setCategoryItems(this.categoryList, categoryItems);
        }
        if ((dirtyFlags & 0x28L) != 0) {
                // Runs only on a new item or invalidate; a bare isVisible change leaves the detail
                // item as it was.
                this.emptyErrorLayout.setDetailItem(emptyState);
        }
        // counterList is GONE while the empty state is visible and VISIBLE otherwise, including
        // when no item is set, since isVisible then stays false.
        if ((dirtyFlags & 0x2cL) != 0) {
            this.counterList.setVisibility(counterListVisibility);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            CounterBindingAdapters.setCounterItems(this.counterList, counterItems);
        }
        // Runs the included binding's pending work after its detail item is set above, so it binds
        // the new item in this same pass.
        executeBindingsOn(emptyErrorLayout);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The included layout's own pending work counts as pending for this binding too.
        if (emptyErrorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x20L;
        }
        // Also invalidates the included binding, so both redo all their views on the next pass.
        emptyErrorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls: 0 categoryListState, 1 counterListState,
        // 2 isVisible.
        switch (localFieldId) {
            case 0 :
                return onChangeCounterListViewModelCategoryListState((ObservableField<CategoryViewTypes>) object, fieldId);
            case 1 :
                return onChangeCounterListViewModelCounterListState((ObservableField<CounterViewTypes>) object, fieldId);
            case 2 :
                return onChangeCounterListViewModelEmptyStateIsVisible((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeCounterListViewModelCategoryListState(ObservableField<CategoryViewTypes> counterListViewModelCategoryListState, int fieldId) {
        // Only fieldId 0, a whole-value change, marks the category list dirty; returning true
        // makes the library schedule a rebind. The two handlers below work the same way for bits
        // 0x2 and 0x4.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCounterListViewModelCounterListState(ObservableField<CounterViewTypes> counterListViewModelCounterListState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCounterListViewModelEmptyStateIsVisible(ObservableBoolean counterListViewModelEmptyStateIsVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included layout follows the same lifecycle.
        emptyErrorLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 1 goes to setItem; an id not handled here returns false.
        if (1 == variableId) {
            setItem((CounterListViewModel) variable);
        }
        else if (2 == variableId) {
            CounterFragmentViewModel viewModel = (CounterFragmentViewModel) variable;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
