/*
 * Abstract binding base that carries only the root view and tracks no observable fields.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseCoordinatorBinding extends ViewDataBinding {
    public BaseCoordinatorBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
