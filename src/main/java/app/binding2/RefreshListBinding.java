/*
 * Abstract base for a refreshable list layout: it keeps a RefreshViewModel in mState and exposes
 * the RecyclerView, retry button and SwipeRefreshLayout, leaving setState to
 * RefreshListBindingImpl.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.drive.RefreshViewModel;

import com.google.android.material.button.MaterialButton;

public abstract class RefreshListBinding extends ViewDataBinding {
    @Bindable
    public RefreshViewModel mState;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final MaterialButton retryButton;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    public RefreshListBinding(Object _bindingComponent, View _root, RecyclerView list, MaterialButton retryButton, SwipeRefreshLayout refreshLayout) {
        // Two observable slots match the isLoading and isError fields that RefreshListBindingImpl
        // registers as local ids 0 and 1.
        super(_bindingComponent, _root, 2);
        this.list = list;
        this.retryButton = retryButton;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setState(@Nullable RefreshViewModel state);
}
