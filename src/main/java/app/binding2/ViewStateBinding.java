package app.binding2;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.theme.ItemViewState;

public abstract class ViewStateBinding extends ViewDataBinding {
    @Bindable
    public ItemViewState viewState;

    public ViewStateBinding(Object object, View root) {
        // One local field id is reserved for subclasses to observe.
        super(object, root, 1);
    }
}
