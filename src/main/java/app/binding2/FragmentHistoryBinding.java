/*
 * Abstract data-binding base for the history screen that holds its image, list and toolbar views
 * plus two bindable state objects. The concrete subclass supplies both setters, and the getters
 * return the stored fields as they are.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.history.HistoryViewModel;
import app.history.HistoryFragmentViewModel;

import com.lanvevan.sharedcode.widgets.CustomImageView;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Has two separate variables, mItemState and mScreenState, each with its own setter. Either setter
 * accepts null.
 */
public abstract class FragmentHistoryBinding extends ViewDataBinding {
    @Bindable
    public HistoryFragmentViewModel mItemState;

    @Bindable
    public HistoryViewModel mScreenState;

    @NonNull
    public final CustomImageView image;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * The view arguments are stored in the same order they are passed: image, list, toolbar.
     */
    public FragmentHistoryBinding(Object _bindingComponent, View _root, CustomImageView image, RecyclerView list, MaterialToolbar toolbar) {
        // Two observable fields are tracked, using local ids 0 and 1.
        super(_bindingComponent, _root, 2);
        this.image = image;
        this.list = list;
        this.toolbar = toolbar;
    }

    /**
     * The concrete binding stores the value, marks it dirty and schedules a rebind.
     */
    public abstract void setScreenState(@Nullable HistoryViewModel screenState);

    @Nullable
    public HistoryViewModel getScreenState() {
        return mScreenState;
    }

    @Nullable
    public HistoryFragmentViewModel getItemState() {
        return mItemState;
    }

    public abstract void setItemState(@Nullable HistoryFragmentViewModel itemState);
}
