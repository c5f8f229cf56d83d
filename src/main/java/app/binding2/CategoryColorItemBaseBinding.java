/*
 * Base binding for a colour item layout that exposes a bindable ColorItem and reserves three
 * observable field slots for its subclass.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.category.ColorItem;

public abstract class CategoryColorItemBaseBinding extends ViewDataBinding {
    @Bindable
    public ColorItem colorItem;

    public CategoryColorItemBaseBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 3);
    }
}
