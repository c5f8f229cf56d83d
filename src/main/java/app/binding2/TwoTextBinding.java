/*
 * Base binding holding a DematViewModel in viewModel and two text views; unlike the other bindings
 * here it takes the root first and the binding component last, reserves three observable slots and
 * declares no setter.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.demat.DematViewModel;

import com.lanvevan.sharedcode.widgets.CustomTextView;

public abstract class TwoTextBinding extends ViewDataBinding {
    @Bindable
    public DematViewModel viewModel;

    @NonNull
    public final CustomTextView primaryText;

    @NonNull
    public final CustomTextView secondaryText;

    public TwoTextBinding(View _root, CustomTextView primaryText, CustomTextView secondaryText, Object _bindingComponent) {
        super(_bindingComponent, _root, 3);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }
}
