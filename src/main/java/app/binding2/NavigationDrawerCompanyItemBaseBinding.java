/*
 * Abstract binding for a drawer header item, a text view inside a ConstraintLayout container,
 * bound to a company header model, with one observable slot reserved for a subclass.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.drawer.CompanyHeader;

import com.lanvevan.sharedcode.widgets.CustomTextView;

public abstract class NavigationDrawerCompanyItemBaseBinding extends ViewDataBinding {

    @NonNull
    public final CustomTextView textView;
    @NonNull
    public final ConstraintLayout container;

    @Bindable
    public CompanyHeader viewModel;

    public NavigationDrawerCompanyItemBaseBinding(Object _bindingComponent, View _root, CustomTextView textView, ConstraintLayout container) {
        super(_bindingComponent, _root, 1);
        this.textView = textView;
        this.container = container;
    }
}
