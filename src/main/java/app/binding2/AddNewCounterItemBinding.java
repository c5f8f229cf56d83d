/*
 * Holds an AddCounterItem for a data-bound layout; it exposes no views, declares no setter and
 * reserves no observable field slots.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.state.AddCounterItem;

public abstract class AddNewCounterItemBinding extends ViewDataBinding {
    @Bindable
    public AddCounterItem mState;

    public AddNewCounterItemBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
