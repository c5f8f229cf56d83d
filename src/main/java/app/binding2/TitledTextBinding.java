/*
 * Abstract binding base with a primary and a secondary text view and a bindable
 * InviteStubViewModel, reserving three local observable slots. Its constructor takes the root
 * first and the binding component last, and passes them to ViewDataBinding in the reverse order.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lanvevan.sharedcode.widgets.CustomTextView;

import app.ui.demat.InviteStubViewModel;

public abstract class TitledTextBinding extends ViewDataBinding {
    @NonNull
    public final CustomTextView primaryText;
    @NonNull
    public final CustomTextView secondaryText;
    @Bindable
    public InviteStubViewModel viewModel;

    public TitledTextBinding(View root, CustomTextView primaryText, CustomTextView secondaryText, Object bindingComponent) {
        super(bindingComponent, root, 3);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }
}
