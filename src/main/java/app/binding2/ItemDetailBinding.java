/*
 * Base binding for an entry detail row that exposes a bindable entry view model, with four
 * observable slots for the entry's fields.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.history.EntryViewModel;

public abstract class ItemDetailBinding extends ViewDataBinding {
    @Bindable
    public EntryViewModel item;

    public ItemDetailBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 4);
    }
}
