/*
 * Abstract base that exposes an ItemViewModel as the bindable detailItem and leaves applying it to
 * the concrete layout's setDetailItem.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.state.ItemViewModel;

public abstract class EmptyErrorLayoutBaseBinding extends ViewDataBinding {

    @Bindable
    public ItemViewModel detailItem;

    /**
     * Each concrete layout binding decides how detailItem is stored and which views it updates.
     */
    public abstract void setDetailItem(@Nullable ItemViewModel detailItem);

    public EmptyErrorLayoutBaseBinding(Object _bindingComponent, View _root) {
        // Reserves four observable field slots for subclasses.
        super(_bindingComponent, _root, 4);
    }
}
