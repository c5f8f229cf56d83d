/*
 * Base binding for a theme item that exposes a bindable ItemViewState, with one observable slot
 * reserved for its subclass.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.theme.ItemViewState;

public abstract class ThemeItemBaseBinding extends ViewDataBinding {
    @Bindable
    public ItemViewState viewState;

    public ThemeItemBaseBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 1);
    }
}
