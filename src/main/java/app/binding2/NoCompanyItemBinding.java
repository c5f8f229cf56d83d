package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Base of the static no_company_item row; it observes no fields. */
public abstract class NoCompanyItemBinding extends ViewDataBinding {
    public NoCompanyItemBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
